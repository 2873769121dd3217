/*
 * Exercises new-project setup, loading, saving, code generation, reporting and generation options
 * for one 64-pin device under the CCRL and LLVM toolchains, using the services registered in the
 * running framework. Each job first builds a fresh workspace project through the wizard's
 * PGSetting, which writes the .cgpx file and the shown flag. It then loads the project through
 * CGProjectManager and works with the returned ICGProject. A finally block unloads it, so no job's
 * project stays loaded. Generated sources land in the project's src folder, and the Console helper
 * records the process messages published as events while a job runs.
 */
package com.velrator.cg.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWTError;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

import com.velrator.cdt.build.core.codeassist.ICodeAssistProjectType;
import com.velrator.cdt.build.core.codeassist.ICodeAssistToolSetupRunner;
import com.velrator.cg.core.content.AbstractGenerationSetting;
import com.velrator.cg.core.content.ContentUtility;
import com.velrator.cg.core.report.confige.ConfigeReport;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformation;
import com.velrator.cg.core.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.cg.core.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationService;
import com.velrator.cg.core.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.cg.core.service.message.event.SynSendProcessMessageEvent;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.pior.IPIORService;
import com.velrator.cg.core.service.project.CGPXMemento;
import com.velrator.cg.core.service.project.DateGenerationMode;
import com.velrator.cg.core.service.project.EncodeType;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.service.project.IProjectOptionServiceEntry;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IToolchainService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.ui.pinmodel.PinNumberModel;
import com.velrator.cg.pins.ui.views.ExportCSVAction;
import com.velrator.cg.pins.model.info.QfpDeviceInfo;

/**
 * Runs inside the host: the jobs of a new RL78/G13 (R5F100LE) project with the CC-RL and LLVM
 * toolchains, through the real device, toolchain and project-generation bundles.
 */
public class DeviceJobs {

	/**
	 * Device id used by every job; checkCreated asserts its pin count, memory sizes, properties
	 * and default pin assignments.
	 */
	static final String DEVICE = "R5F100LE";
	static final String CCRL = "com.velrator.cg.toolchain.ccrl";
	/**
	 * Toolchain ids as stored in the .cgpx; checkCreated compares them with the compiler id read
	 * back from the file.
	 */
	static final String LLVM = "com.velrator.cg.toolchain.llvm";
	/** Project types of the host IDE's new-project wizard (managed build). */
	static final String CCRL_PROJECT_TYPE = "com.velrator.cdt.managedbuild.ccrl.projectType.exe";
	static final String LLVM_PROJECT_TYPE = "com.velrator.cdt.managedbuild.llvm.rl78.projectType.exe";

	/**
	 * Files a CCRL generation must produce at least; generateCCRL only checks containment, so
	 * extra files do not fail it.
	 */
	static final List<String> CCRL_FILES = List.of("r_cg_macrodriver.h", "r_cg_userdefine.h", "r_systeminit.c",
			"r_main.c");
	/**
	 * The LLVM set adds startup code, a vector table and interrupt handlers, with
	 * r_hardware_setup.c where CCRL has r_systeminit.c; generateLLVM checks that r_systeminit.c is
	 * absent.
	 */
	static final List<String> LLVM_FILES = List.of("r_cg_macrodriver.h", "r_cg_userdefine.h",
			"r_cg_interrupt_handlers.h", "r_hardware_setup.c", "r_cg_inthandler.c", "r_main.c", "start.S",
			"r_cg_vector_table.c");

	/**
	 * Bundle context of this test bundle, used for service lookups and for the Console's event
	 * handler registration.
	 */
	private final BundleContext context = FrameworkUtil.getBundle(DeviceJobs.class).getBundleContext();

	<S> S service(Class<S> type) {
		// Returns the service whose reference the framework ranks first for the type; the
		// reference is not released here.
		return context.getService(context.getServiceReference(type));
	}

	/**
	 * ICodeAssistProjectType is built as a lambda that supplies only the given id.
	 */
	static ICodeAssistProjectType projectType(String id) {
		return () -> id;
	}

	/** A fresh workspace project. */
	static IProject newProject(String name) throws CoreException {
		// The project handle is returned whether or not the project exists on disk, hence the
		// check below.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			// An existing project of that name is deleted with its contents, so each job starts
			// from an empty folder with no .cgpx from an earlier run.
			project.delete(true, true, null);
		}
		project.create(null);
		// create leaves the project closed; it must be opened before the setup can write files
		// into it.
		project.open(null);
		return project;
	}

	/**
	 * The new-project wizard's code-assist tool sets the project up: the .cgpx of the device and
	 * toolchain, and the "shown" flag. Opening the perspective afterwards needs a display; without
	 * one only that last, asynchronous part fails.
	 */
	static IProject createWithPGSetting(String name, String projectTypeId) throws CoreException {
		IProject project = newProject(name);
		PGSetting setting = new PGSetting();
		// Insertion-ordered attributes; the only entry marks the project as C rather than C++.
		Map<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		ICodeAssistProjectType type = projectType(projectTypeId);
		// Before setup, the support rules are checked both ways: the device and project type are
		// supported and default, while an unknown device or an unknown project type is refused.
		assertTrue(setting.isSupported(type, DEVICE, attributes).isOK(), DEVICE + " for " + projectTypeId);
		assertTrue(setting.isDefault(type, DEVICE, attributes));
		assertFalse(setting.isSupported(type, "R5F999ZZ", attributes).isOK(), "unknown device");
		assertFalse(setting.isSupported(projectType("com.velrator.cdt.managedbuild.other.projectType"), DEVICE,
				attributes).isOK(), "unknown project type");
		// The runner is bound to the project, type, device and attributes; doProjectSetup does the
		// writing.
		ICodeAssistToolSetupRunner runner = setting.createSetupRunner(project, type, DEVICE, attributes);
		// An SWTError is accepted only when the DISPLAY variable is unset, so on a machine with a
		// display any error from the setup still fails the job.
		try {
			runner.doProjectSetup(null);
		} catch (SWTError e) {
			// no display: the perspective cannot be opened; the setup tasks ran before
			assertNull(System.getenv("DISPLAY"), e.toString());
		}
		return project;
	}

	static String xml(Memento m) throws IOException {
		StringWriter w = new StringWriter();
		Memento.save(w, m);
		return w.toString();
	}

	/**
	 * Reads the whole file as UTF-8; properties reads raw bytes instead whenever it checks other
	 * encodings.
	 */
	static String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
	}

	/** Collects the console messages core and the components send while it is open. */
	class Console implements AutoCloseable {
		/**
		 * Synchronized because the handler may be called on a thread other than the one reading
		 * the list.
		 */
		final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
		private final ServiceRegistration<EventHandler> registration;

		Console() {
			Dictionary<String, Object> properties = new Hashtable<String, Object>();
			// The handler casts every event to SynSendProcessMessageEvent, relying on this topic
			// filter to receive nothing else.
			properties.put(EventConstants.EVENT_TOPIC, SynSendProcessMessageEvent.TOPIC);
			registration = context.registerService(EventHandler.class,
					event -> messages.add(((SynSendProcessMessageEvent) event).getMessagePiece().getMessage()),
					properties);
		}

		@Override
		public void close() {
			// Unregistering ends collection; try-with-resources calls this, so a failing job
			// leaves no handler registered.
			registration.unregister();
		}
	}

	ICGProject load(IProject project) {
		// Loading registers the project with the manager; every job pairs it with unloadProject in
		// a finally block.
		ICGProject cg = CGProjectManager.loadProject(project);
		assertNotNull(cg, "project of " + project.getName() + " loads");
		return cg;
	}

	/** The general files of the project's device and toolchain, generated like the navigator's action. */
	void generate(ICGProject cg, IProject project) {
		// The setting is derived from the project's device and toolchain; the generate and
		// pre-generate paths both point at src, so repeated calls rework the same files, which
		// properties depends on.
		AbstractGenerationSetting setting = ContentUtility.createGenerateSetting(cg);
		setting.setProjectPath(project.getLocation());
		setting.setGeneratePath(project.getLocation().append("src"));
		setting.setPreGeneratePath(project.getLocation().append("src"));
		service(IProjectService.class).generateCode(cg, setting, new LinkedHashMap<>(), null);
	}

	/**
	 * Converts the Eclipse location of the project's src folder to a java.nio path.
	 */
	static Path src(IProject project) {
		return project.getLocation().append("src").toFile().toPath();
	}

	/**
	 * Names of the direct entries of src, sorted so that assertion messages list them in a stable
	 * order.
	 */
	static List<String> generatedFiles(IProject project) throws IOException {
		try (Stream<Path> files = Files.list(src(project))) {
			return files.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
		}
	}

	static List<String> sorted(List<String> names) {
		List<String> result = new ArrayList<String>(names);
		Collections.sort(result);
		return result;
	}

	// ---------------------------------------------------------------------------------------------
	// create

	public void createCCRLProject() throws Exception {
		// Creates the project through the wizard setting, then checks both the stored file and the
		// loaded state.
		checkCreated(createWithPGSetting("create_ccrl", CCRL_PROJECT_TYPE), CCRL, "CCRL");
	}

	public void createLLVMProject() throws Exception {
		checkCreated(createWithPGSetting("create_llvm", LLVM_PROJECT_TYPE), LLVM, "LLVM");
	}

	private void checkCreated(IProject project, String toolchainId, String toolchainName) throws Exception {
		// Setup must leave both the .cgpx file and the shown flag; the file's path serves as the
		// failure message.
		assertTrue(CGProjectManager.getCGPXFileExist(project), CGProjectManager.getCGPXPath(project).toString());
		assertTrue(CGProjectManager.getProjectShowed(project));
		// The memento is read from the file without loading the project, so the chip and compiler
		// ids are checked as stored.
		CGPXMemento cgpx = CGProjectManager.getCGPXMemento(project);
		assertEquals(DEVICE, cgpx.getChipId());
		assertEquals(toolchainId, cgpx.getCompilerId());

		ICGProject cg = load(project);
		try {
			// The active toolchain's display name is expected to match the name passed in, CCRL or
			// LLVM.
			assertEquals(toolchainName, service(IToolchainService.class).getServiceEntry(cg).getActive().getToolchain()
					.getName());
			// the device data of the devices bundle
			IPlatform platform = service(IPlatformService.class).getServiceEntry(cg).getPlatform();
			// Device data for the 64-pin part; 65536 bytes of ROM starting at 0 give the ROM end
			// address 0000FFFF, as 65536 - 1 = 0xFFFF.
			assertEquals(DEVICE, platform.getId());
			assertEquals("RL78G13", platform.getGroup());
			assertEquals(64, platform.getPinCount());
			assertEquals(65536, platform.getRomSize());
			assertEquals("QFP64pin", platform.getProperty("PackageName"));
			assertEquals("0000FFFF", platform.getProperty("ROMEndAddress"));
			assertEquals("000FEF00", platform.getProperty("RAMStartAddress"));
			assertEquals("EFFFE8", platform.getProperty("GBValue"));

			IPinInformationServiceEntry pins = service(IPinInformationService.class).getServiceEntry(cg);
			// One pin entry for each of the 64 pins; SCLA0 and TxD0 are checked at their default
			// allocations.
			assertEquals(64, pins.getPins().size());
			assertEquals("PIN17", pins.getFun("SCLA0").getAllocate().getID());
			assertEquals("PIN42", pins.getFun("TxD0").getAllocate().getID(), "TxD0 on P12 by default");
			IInterruptInformation wdt = service(IInterruptInformationService.class).getServiceEntry(cg)
					.getInterrupt("INTWDTI");
			assertNotNull(wdt, "INTWDTI");
			assertEquals("0x0004", wdt.getVectorAddress());
			assertNotNull(service(IPeripheralInformationService.class).getServiceEntry(cg).getPeripheral("WDT"));
			// The PIOR keys are expected in order, pior0 to pior5.
			assertEquals(List.of("pior0", "pior1", "pior2", "pior3", "pior4", "pior5"),
					service(IPIORService.class).getServiceEntry(cg).getPIORKeys());

			// the package of the pins view (pins bundle) over the device's pins
			IPinAllocator allocator = PinAllocatorService.getAllocator(cg);
			assertNotNull(allocator, "pin allocator of " + DEVICE);
			QfpDeviceInfo qfp = (QfpDeviceInfo) allocator.getModelInfo().getDeviceInfo();
			// The QFP has 16 pins on each of its four sides, 4 x 16 = 64, which matches the 64
			// entries in the allocator's pin map.
			assertEquals(List.of(16, 16, 16, 16),
					List.of(qfp.getPinCntLeft(), qfp.getPinCntBottom(), qfp.getPinCntRight(), qfp.getPinCntTop()));
			assertEquals(64, allocator.getModelInfo().getPinInfoIdMap().size());
			// the Device List View's Pin Number tab saved as CSV: the header and a row per pin
			Path csv = Files.createTempFile("pins", ".csv");
			// The CSV writer is private, so it is reached through reflection and invoked with the
			// allocator, two encoding names and the output path; the action itself is constructed
			// with null.
			Method write = ExportCSVAction.class.getDeclaredMethod("writerPinNumberCsvContents", IPinAllocator.class,
					String.class, String.class, String.class);
			write.setAccessible(true);
			write.invoke(new ExportCSVAction(null), allocator, "UTF-8", "UTF-8", csv.toString());
			// One header line plus one line per pin: 1 + 64 = 65 lines; the file text is the
			// failure message.
			assertEquals(65, Files.readAllLines(csv).size(), read(csv));
			// Released only after every check passes; the finally block unloads the project in
			// either case.
			PinAllocatorService.releaseAllocator(cg);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// load and save

	public void loadSaveRoundTrip() throws Exception {
		IProject project = createWithPGSetting("roundtrip", CCRL_PROJECT_TYPE);
		ICGProject cg = load(project);
		// An option is changed before saving, so the reloaded project can show that the option was
		// stored.
		service(IProjectOptionService.class).getServiceEntry(cg).setFileGenerationMode(FileGenerationMode.OVERWRITE);
		CGProjectManager.saveProject(cg);
		CGProjectManager.unloadProject(project);
		// After unload the manager no longer holds the project, so the next load must read the
		// .cgpx from disk.
		assertFalse(CGProjectManager.hasProject(project));
		// Keeps the text of the first save to compare with the save of the reloaded project.
		String saved = read(CGProjectManager.getCGPXPath(project).toFile().toPath());

		ICGProject again = load(project);
		try {
			assertEquals(FileGenerationMode.OVERWRITE,
					service(IProjectOptionService.class).getServiceEntry(again).getFileGenerationMode());
			IPlatform platform = service(IPlatformService.class).getServiceEntry(again).getPlatform();
			assertEquals(DEVICE, platform.getId());
			assertEquals(CCRL, service(IToolchainService.class).getServiceEntry(again).getActive().getToolchain().getId());
			CGProjectManager.saveProject(again);
			// Saving the reloaded project unchanged must write the same text, so a load and save
			// cycle loses nothing.
			assertEquals(saved, read(CGProjectManager.getCGPXPath(project).toFile().toPath()));
			// Parses the saved text to check that the device id sits under general, board,
			// platform.
			Memento root = Memento.load(new java.io.StringReader(saved));
			assertEquals(DEVICE, root.getChild("general").getChild("board").getChild("platform").getId(), saved);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** A pin comment made after a device change is saved, though the new tools loaded nothing. */
	public void pinCommentAfterDeviceChange() throws Exception {
		IProject project = createWithPGSetting("pins_device_change", CCRL_PROJECT_TYPE);
		ICGProject cg = load(project);
		try {
			// Switches the project to another device, then sets pin 1's comment through a pin
			// model built on the allocator fetched after the change.
			service(IProjectService.class).changePlatform(cg, service(IPlatformService.class).getPlatform("R5F100LG"));
			new PinNumberModel(PinAllocatorService.getAllocator(cg), "1").setComments("mine");
			CGProjectManager.saveProject(cg);
			String saved = read(CGProjectManager.getCGPXPath(project).toFile().toPath());
			// The comment must appear in double quotes in the saved file.
			assertTrue(saved.contains("\"mine\""), saved);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// generate

	public void generateCCRL() throws Exception {
		IProject project = createWithPGSetting("generate_ccrl", CCRL_PROJECT_TYPE);
		ICGProject cg = load(project);
		// The console is opened before generating, so every message of the run is collected.
		try (Console console = new Console()) {
			generate(cg, project);
			List<String> files = generatedFiles(project);
			assertTrue(files.containsAll(CCRL_FILES), files.toString());
			// start.S belongs only to the LLVM file set.
			assertFalse(files.contains("start.S"), files.toString());

			String main = read(src(project).resolve("r_main.c"));
			assertTrue(main.contains("* Device(s)    : R5F100LE"), main);
			assertTrue(main.contains("* Tool-Chain   : CC-RL"), main);
			assertTrue(main.contains("void main(void)"), main);
			assertTrue(main.contains("#include \"r_cg_macrodriver.h\""), main);
			// The empty user code block right after R_MAIN_UserInit is accepted with either LF or
			// CRLF line endings.
			assertTrue(main.contains("    R_MAIN_UserInit();\n    /* Start user code */\n    /* End user code */\n")
					|| main.contains("    R_MAIN_UserInit();\r\n    /* Start user code */\r\n    /* End user code */\r\n"), main);
			String macro = read(src(project).resolve("r_cg_macrodriver.h"));
			// the CC-RL standard templates of the toolchains bundle
			assertTrue(macro.contains("#define DI      __DI"), macro);
			assertTrue(macro.contains("typedef unsigned short      MD_STATUS;"), macro);
			assertTrue(macro.contains("#include \"iodefine.h\""), macro);
			String init = read(src(project).resolve("r_systeminit.c"));
			assertTrue(init.contains("void R_Systeminit(void)"), init);
			assertTrue(init.contains("PIOR = 0x00U;"), init);
			assertTrue(init.contains("void hdwinit(void)"), init);

			// the console messages of the message resource
			assertTrue(console.messages.contains("M0001: Code generation started."), console.messages.toString());
			// Message texts carry their ids, and the generated file is named by its path relative
			// to the project.
			assertTrue(console.messages.contains("M0004: File generated: src/r_main.c"), console.messages.toString());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	public void generateLLVM() throws Exception {
		IProject project = createWithPGSetting("generate_llvm", LLVM_PROJECT_TYPE);
		ICGProject cg = load(project);
		try {
			// Same generation path as CCRL; only the project type chosen at setup changes which
			// templates produce the files.
			generate(cg, project);
			List<String> files = generatedFiles(project);
			assertTrue(files.containsAll(LLVM_FILES), files.toString());
			assertFalse(files.contains("r_systeminit.c"), files.toString());

			String main = read(src(project).resolve("r_main.c"));
			assertTrue(main.contains("* Tool-Chain   : LLVM for RL78"), main);
			assertTrue(main.contains("int main(void)"), main);
			String macro = read(src(project).resolve("r_cg_macrodriver.h"));
			// the LLVM standard templates of the toolchains bundle
			assertTrue(macro.contains("#define DI()    __asm__ volatile (\"di\")"), macro);
			assertTrue(macro.contains("#include <stdint.h>"), macro);
			String setup = read(src(project).resolve("r_hardware_setup.c"));
			assertTrue(setup.contains("void HardwareSetup(void)"), setup);
			assertTrue(setup.contains("PIOR = 0x00U;"), setup);
			String start = read(src(project).resolve("start.S"));
			assertTrue(start.contains("call    !!_HardwareSetup"), start);
			assertTrue(start.contains("call    !!_main"), start);
			String vectors = read(src(project).resolve("r_cg_vector_table.c"));
			assertTrue(vectors.contains("__attribute__ ((section (\".option_bytes\")))"), vectors);
			assertTrue(vectors.contains("0x00U, 0x00U, 0x00U, 0x00U, 0x00U,"), "security ID: " + vectors);
			assertTrue(vectors.contains("/* 0x0004 INTWDTI */"), vectors);
			// The last vector checked, BRK at 0x007E, must name R_Dummy, which r_cg_inthandler.c
			// is checked to define; both line endings are accepted.
			assertTrue(vectors.contains("/* 0x007E BRK */ R_Dummy\n") || vectors.contains("/* 0x007E BRK */ R_Dummy\r\n"),
					vectors);
			String handlers = read(src(project).resolve("r_cg_inthandler.c"));
			assertTrue(handlers.contains("void R_Dummy(void)"), handlers);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// report

	public void report() throws Exception {
		IProject project = createWithPGSetting("report", CCRL_PROJECT_TYPE);
		ICGProject cg = load(project);
		try (Console console = new Console()) {
			// outputReport writes into the project's output folder; since the file name varies,
			// the report is found by its prefix and suffix.
			new ConfigeReport(cg, project.getLocation()).outputReport();
			Path output = project.getLocation().append("output").toFile().toPath();
			List<Path> reports;
			try (Stream<Path> files = Files.list(output)) {
				reports = files.filter(p -> p.getFileName().toString().startsWith("migration_report_")
						&& p.getFileName().toString().endsWith(".html")).collect(Collectors.toList());
			}
			// Exactly one report must match, as the folder belongs to a freshly created project.
			assertEquals(1, reports.size(), reports.toString());
			String html = read(reports.get(0));
			assertTrue(html.contains("RL78G13"), html);
			assertTrue(html.contains("R5F100LE"), html);
			// The console message names the report by its path relative to the project.
			String message = "M0005: Report generated: output/" + reports.get(0).getFileName();
			assertTrue(console.messages.contains(message), console.messages.toString());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// properties

	public void properties() throws Exception {
		IProject project = createWithPGSetting("properties", CCRL_PROJECT_TYPE);
		ICGProject cg = load(project);
		try {
			IProjectOptionServiceEntry options = service(IProjectOptionService.class).getServiceEntry(cg);
			// Each step below regenerates r_main.c into src and reads it back.
			Path main = src(project).resolve("r_main.c");

			// date
			options.setDateGenerationMode(DateGenerationMode.OUTPUTDATE);
			// OVERWRITE makes each regeneration replace the file, so the date setting shows in it.
			options.setFileGenerationMode(FileGenerationMode.OVERWRITE);
			generate(cg, project);
			assertTrue(read(main).contains("* Creation Date: "), read(main));
			options.setDateGenerationMode(DateGenerationMode.NODATE);
			generate(cg, project);
			assertFalse(read(main).contains("Creation Date"), read(main));

			// encoding
			options.setEncodingMode(EncodeType.UTF8BOM);
			generate(cg, project);
			byte[] bytes = Files.readAllBytes(main);
			// UTF8BOM: the file starts with the three BOM bytes EF BB BF.
			assertEquals((byte) 0xEF, bytes[0]);
			assertEquals((byte) 0xBB, bytes[1]);
			assertEquals((byte) 0xBF, bytes[2]);
			options.setEncodingMode(EncodeType.UTF16LE);
			generate(cg, project);
			// The UTF16LE file is decoded with that charset, since its bytes do not read as UTF-8.
			String utf16 = new String(Files.readAllBytes(main), StandardCharsets.UTF_16LE);
			assertTrue(utf16.contains("void main(void)"), utf16);
			options.setEncodingMode(EncodeType.UTF8);
			generate(cg, project);
			// Plain UTF8 writes no BOM, so the first byte is the '/' that opens the header
			// comment.
			assertEquals('/', Files.readAllBytes(main)[0]);

			// file generation mode: user code inside a user code block, a change outside of it
			String start = "R_MAIN_UserInit();" + System.lineSeparator() + "    /* Start user code */";
			assertTrue(read(main).contains(start), read(main));
			// Two edits: one line added inside the user code block, one marker added outside it on
			// the main signature; the three modes differ in which of them survive.
			String edited = read(main).replace(start, start + System.lineSeparator() + "    counter++; /* mine */")
					.replace("void main(void)", "void main(void) /* changed */");
			Files.write(main, edited.getBytes(StandardCharsets.UTF_8));

			options.setFileGenerationMode(FileGenerationMode.KEEP);
			generate(cg, project);
			// KEEP leaves the existing file exactly as edited.
			assertEquals(edited, read(main), "KEEP leaves an existing file alone");

			options.setFileGenerationMode(FileGenerationMode.MERGE);
			generate(cg, project);
			String merged = read(main);
			// MERGE keeps the text inside the user code block and rewrites the rest, dropping the
			// marker.
			assertTrue(merged.contains("counter++; /* mine */"), merged);
			assertFalse(merged.contains("/* changed */"), merged);

			options.setFileGenerationMode(FileGenerationMode.OVERWRITE);
			generate(cg, project);
			String overwritten = read(main);
			// OVERWRITE drops the user code as well but still writes the empty block.
			assertFalse(overwritten.contains("counter++"), overwritten);
			assertTrue(overwritten.contains(start), overwritten);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
