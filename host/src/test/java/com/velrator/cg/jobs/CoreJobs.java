/*
 * Drives the core project service through a full create, load, save and reload cycle inside the
 * running OSGi framework. A CCRL project memento is generated for the device, written to a
 * temporary .cgpx file as UTF-8 and read back. It is then handed to the IProjectService looked up
 * from this bundle's context. The saved memento must hold the device, an active release
 * configuration and the C language option. A second project loaded from that saved XML must save
 * to exactly the same XML, and each project is removed from the service afterwards.
 */
package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

import com.velrator.cg.core.service.pg.CCRLMementoGenerator;
import com.velrator.cg.core.service.project.CGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;

/** Runs inside the host: core's project jobs through its own services. */
public class CoreJobs {

	static final String DEVICE = "R5F100LE";
	static final String CCRL = "com.velrator.cg.toolchain.ccrl";

	/**
	 * Bundle context of the bundle that loaded this class; every service lookup goes through it,
	 * so the class only works when loaded by an active bundle.
	 */
	private final BundleContext context = FrameworkUtil.getBundle(CoreJobs.class).getBundleContext();

	/**
	 * Looks the service up again on every call, with no fallback when none is registered.
	 */
	IProjectService projects() {
		return context.getService(context.getServiceReference(IProjectService.class));
	}

	/**
	 * Serializes a memento to text so two trees can be compared as strings and a whole tree can
	 * serve as an assertion message.
	 */
	static String xml(Memento m) throws IOException {
		StringWriter w = new StringWriter();
		Memento.save(w, m);
		return w.toString();
	}

	/** Create a project memento, load it, save it, load the saved one: same content. */
	public void createLoadSaveRoundTrip() throws Exception {
		// Builds the project tree for the CCRL toolchain, the device and C as language; the last
		// argument is null.
		Memento created = new CCRLMementoGenerator().createProjectMemento(CCRL, DEVICE, Map.of("language", "c"), null);
		java.nio.file.Path dir = Files.createTempDirectory("cgpx");
		java.nio.file.Path file = dir.resolve("test.cgpx");
		try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
			Memento.save(w, created);
		}
		Memento read;
		try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			read = Memento.load(r);
		}
		IProjectService service = projects();
		CGProject project = new CGProject(new Path(dir.toString()), "test");
		Object attachment = new Object();
		// Registers the project under its path together with the attachment; the two asserts check
		// that the service hands back those same instances.
		service.loadProjectFromCGPX(project.getPath(), project, attachment, read, true);
		assertSame(project, service.getProject(project.getPath()));
		assertSame(attachment, service.getAttachment(project));

		Memento saved = service.saveProject(project);
		assertFalse(project.isDirty());
		Memento general = saved.getChild("general");
		assertEquals(DEVICE, general.getChild("board").getChild("platform").getId());
		// The configuration is looked up by id; if it is null, the full saved XML becomes the
		// failure message, showing what was written instead.
		Memento configuration = general.getChild("configuration", "com.velrator.cg.toolchain.ccrl.configuration.release");
		assertNotNull(configuration, xml(saved));
		assertEquals(Boolean.TRUE, configuration.getBoolean("active"));
		Memento toolchain = configuration.getChild("toolchain", CCRL);
		assertEquals("com.velrator.cg.toolchain.option.language.c",
				toolchain.getChild("option", "com.velrator.cg.toolchain.option.language").getString("key"));

		// Removing the first project means the service holds only the second while its save is
		// compared.
		service.removeProject(project);
		CGProject again = new CGProject(new Path(dir.toString()), "again");
		service.loadProjectFromCGPX(again.getPath(), again, attachment, Memento.load(new StringReader(xml(saved))), true);
		// The save of the loaded copy must equal the first save text for text, so loading keeps
		// everything saving writes.
		assertEquals(xml(saved), xml(service.saveProject(again)));
		service.removeProject(again);
	}
}
