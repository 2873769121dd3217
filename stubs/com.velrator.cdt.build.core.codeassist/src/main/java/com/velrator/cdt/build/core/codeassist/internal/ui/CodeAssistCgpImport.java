// Stand-in for the host IDE maker's bundle com.velrator.cdt.build.core.codeassist: the host's import of a legacy
// code generator project (.cgp, formats AP3 and AP4) into a new managed-build project, which hands the file to the
// code generator (CGPXGeneratorUtility, IProjectService.loadProjectFromCGP) and shows the converted project.
package com.velrator.cdt.build.core.codeassist.internal.ui;

import com.velrator.cg.core.service.launch.CGPXGeneratorUtility;
import com.velrator.cg.core.service.project.CGPMemento;
import com.velrator.cg.core.service.project.CGProject;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.core.utility.ServiceReader;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Reads a .cgp file. AP3: the root holds VAR (values as Text attributes; the device in ChipId, the compiler in
 * CompilerName) and SETTING (the components' settings). AP4: the root holds SerializableData blocks of
 * DataElement key/value pairs; the device and compiler are the keys ChipId and CompilerName of the project option
 * block, beside APIOutputType, GenerateType and the other options.
 */
public final class CodeAssistCgpImport {
	/** The project option block of an AP4 file. */
	private static final String AP4_OPTIONS = "b2f404bc-b927-426a-a492-76c7c09fd006"; //$NON-NLS-1$
	private static final String CHIP = "ChipId"; //$NON-NLS-1$
	private static final String COMPILER = "CompilerName"; //$NON-NLS-1$
	/** The host's project type of each compiler name of a .cgp file. */
	private static final Map<String, String> PROJECT_TYPES = Map.of(
			"CCRL", "com.velrator.cdt.managedbuild.velrator.ccrl.projectType", //$NON-NLS-1$ //$NON-NLS-2$
			"LLVMRL78", "com.velrator.cdt.managedbuild.llvm.rl78.projectType.Id"); //$NON-NLS-1$ //$NON-NLS-2$

	private CodeAssistCgpImport() {
	}

	/**
	 * Creates the project, writes the .cgpx the code generator converts the file to, loads the legacy settings into
	 * it and saves them. A file the code generator cannot take creates no project.
	 */
	public static IProject importProject(Path file, String projectName, IProgressMonitor monitor) throws CoreException {
		Memento root;
		try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			root = Memento.load(reader);
		} catch (Exception e) {
			throw error(file.getFileName() + " cannot be read: " + e.getMessage(), e);
		}
		CGPMemento cgp = read(root);
		if (cgp == null) {
			throw error(file.getFileName() + " is not a Code Generator project of a known format (AP3 or AP4).", null);
		}
		if (!CGPXGeneratorUtility.supportMemento(cgp) || !PROJECT_TYPES.containsKey(cgp.getCompilerName())) {
			throw error("The Code Generator does not support the device " + cgp.getChipId() + " with the compiler "
					+ cgp.getCompilerName() + " of " + file.getFileName() + ".", null);
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		if (project.exists()) {
			throw error("A project named " + projectName + " exists already.", null);
		}
		project.create(monitor);
		project.open(monitor);
		String typeId = PROJECT_TYPES.get(cgp.getCompilerName());
		CodeAssistBuildProject.create(project, new CodeAssistProjectType(typeId, typeId), cgp.getChipId(), monitor);

		IPath path = CGProjectManager.getCGPXPath(project);
		Memento cgpx = CGPXGeneratorUtility.createCGPXMemento(cgp);
		write(path, cgpx);
		Memento converted = new ServiceReader<IProjectService, Memento>(IProjectService.class) {
			@Override
			protected Memento operation(IProjectService service) {
				ICGProject cgProject = new CGProject(path.removeLastSegments(1), path.removeFileExtension().lastSegment());
				service.loadProjectFromCGP(path, cgProject, project, cgpx, cgp, false);
				Memento saved = service.saveProject(cgProject);
				service.removeProject(cgProject);
				return saved;
			}
		}.run();
		write(path, converted);
		project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		CGProjectManager.setProjectShowed(project, true);
		return project;
	}

	/** The legacy project of a .cgp root, or null when it is of neither format. */
	static CGPMemento read(Memento root) {
		Memento var = root.getChild("VAR"); //$NON-NLS-1$
		if (var != null && root.getChild("SETTING") != null) { //$NON-NLS-1$
			return new CGPMemento(root, true, text(var.getChild(CHIP)), text(var.getChild(COMPILER)));
		}
		Memento options = root.getChild("SerializableData", "name", AP4_OPTIONS); //$NON-NLS-1$ //$NON-NLS-2$
		if (options != null) {
			return new CGPMemento(root, false, value(options.getChild("DataElement", "key", CHIP)), //$NON-NLS-1$ //$NON-NLS-2$
					value(options.getChild("DataElement", "key", COMPILER))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	private static String text(Memento element) {
		return element == null ? null : element.getString("Text"); //$NON-NLS-1$
	}

	private static String value(Memento element) {
		return element == null ? null : element.getString("value"); //$NON-NLS-1$
	}

	private static void write(IPath path, Memento memento) throws CoreException {
		try {
			Files.createDirectories(path.toFile().toPath().getParent());
			try (Writer writer = Files.newBufferedWriter(path.toFile().toPath(), StandardCharsets.UTF_8)) {
				Memento.save(writer, memento);
			}
		} catch (IOException e) {
			throw error("Cannot write " + path, e);
		}
	}

	private static CoreException error(String message, Throwable cause) {
		return new CoreException(Status.error(message, cause));
	}
}
