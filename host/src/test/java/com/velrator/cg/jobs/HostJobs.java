/*
 * Drives code-generator jobs the way the host IDE starts them: creating a project through the
 * wizard's build and setup steps, generating code and reading back the linker script or build
 * settings, changing the device through the LTK refactoring, and importing legacy project files.
 * Each job creates or imports its own workspace project, loads it as a code-generator project, and
 * unloads it in a finally block so later jobs start without it loaded. File reads go through the
 * workspace location of the project, and device and peripheral settings are changed through the
 * shared helper objects held in the fields.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.pin;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.PeripheralJobs.selection;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.PerformRefactoringOperation;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.SWTError;
import org.osgi.framework.FrameworkUtil;

import com.velrator.cdt.build.core.codeassist.internal.ui.CodeAssistBuildProject;
import com.velrator.cdt.build.core.codeassist.internal.ui.CodeAssistCgpImport;
import com.velrator.cdt.build.core.codeassist.internal.ui.CodeAssistProjectType;
import com.velrator.cdt.core.ui.devicemigration.internal.DeviceChangeRefactoring;
import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.FileGenerationMode;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.IProjectOptionService;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: the jobs of the code generator that the host IDE starts (through its
 * stand-ins): the import of a legacy project, the device change and the build settings after
 * generation.
 */
public class HostJobs {

	/** Project types of the code-assist stand-in's wizard. */
	static final String CCRL_TYPE = "com.velrator.cdt.managedbuild.velrator.ccrl.projectType";
	static final String LLVM_TYPE = "com.velrator.cdt.managedbuild.llvm.rl78.projectType.Id";

	final PeripheralJobs peripherals = new PeripheralJobs();
	/**
	 * This is the same instance the peripheral helper holds, so loading, generating and
	 * configuring all work through one set of device helpers.
	 */
	final DeviceJobs devices = peripherals.devices;

	/** A project as the code-assist wizard sets it up: the host's build settings, then the code generator's. */
	static IProject newProject(String name, String projectTypeId, String device) throws CoreException {
		IProject project = DeviceJobs.newProject(name);
		CodeAssistProjectType type = new CodeAssistProjectType(projectTypeId, projectTypeId);
		// The host's build settings are created first; the setup runner below then works on a
		// project that already carries its type and device.
		CodeAssistBuildProject.create(project, type, device, null);
		try {
			// The setup is run as a C project, not a C++ one.
			new PGSetting().createSetupRunner(project, type, device, Map.of("isCPPProject", Boolean.FALSE))
					.doProjectSetup(null);
		} catch (SWTError e) {
			// no display: the perspective cannot be opened; the setup tasks ran before
			assertNull(System.getenv("DISPLAY"), e.toString());
		}
		return project;
	}

	static String read(IProject project, String file) throws Exception {
		// Resolves the workspace file to its file-system location and reads it from disk, so the
		// content is whatever generation last wrote there.
		return DeviceJobs.read(project.getFile(file).getLocation().toFile().toPath());
	}

	// ---------------------------------------------------------------------------------------------
	// build settings after generation

	public void toolchainSettings() throws Exception {
		// The LLVM project with on-chip debugging enabled: generation has to place the option
		// bytes, the security ID, the reserved debug ROM area and the RAM region in the linker
		// script.
		IProject llvm = newProject("hostjobs_llvm", LLVM_TYPE, DeviceJobs.DEVICE);
		ICGProject cg = devices.load(llvm);
		try {
			select(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)), "onChipDebug", "used");
			devices.generate(cg, llvm);
			String script = read(llvm, "generate/linker_script.ld");
			assertTrue(script.contains("\t.option_bytes 0xC0 : AT(0xC0)\n\t{\n\t\tKEEP(*(.option_bytes))\n\t} > OPT"),
					script);
			assertTrue(script.contains("\t.security_id 0xC4 : AT(0xC4)\n"), script);
			// the on-chip debug area at the end of the ROM
			assertTrue(script.contains("\tOCDROM : ORIGIN = 0xFF00, LENGTH = 0x100"), script);
			assertTrue(script.contains("\tRAM (rwx) : ORIGIN = 0xFEF00, LENGTH = 0x00FE0"), script);
		} finally {
			// Unloaded in finally so that a failed assertion does not leave the project loaded
			// while the second project is set up.
			CGProjectManager.unloadProject(llvm);
		}

		// The second project uses the other project type, with the flash library enabled; here the
		// result shows up in the section order stored in the build settings, not in a linker
		// script.
		IProject ccrl = newProject("hostjobs_ccrl", CCRL_TYPE, DeviceJobs.DEVICE);
		cg = devices.load(ccrl);
		try {
			select(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)), "flashLibUseOpt", "used");
			devices.generate(cg, ccrl);
			String cproject = read(ccrl, ".cproject");
			// the flash library's code ahead of the initialized data, which moves past its RAM
			assertTrue(cproject.contains("\".const/000D8,.text,.RLIB,.SLIB,.textf,.constf,.data,.sdata,PFDL_COD,"
					+ ".dataR/FEF88,.bss,.sdataR/FFE20,.sbss\""), cproject);
		} finally {
			CGProjectManager.unloadProject(ccrl);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// device change

	/** Runs the device change as LTK runs a refactoring whose conditions the user accepts. */
	static RefactoringStatus changeDevice(IProject project, String device) throws CoreException {
		DeviceChangeRefactoring refactoring = new DeviceChangeRefactoring(project);
		refactoring.setDevice(device);
		// With ALL_CONDITIONS, both the initial and the final conditions are checked before the
		// change runs. Only a fatal status stops the change, which is why the unknown-device case
		// below still goes ahead after reporting an error.
		PerformRefactoringOperation operation = new PerformRefactoringOperation(refactoring,
				CheckConditionsOperation.ALL_CONDITIONS);
		// Run as a workspace operation so that the resource changes the refactoring makes are
		// batched together.
		ResourcesPlugin.getWorkspace().run(operation, new NullProgressMonitor());
		// Only the condition status is returned; the outcome of the change itself is checked
		// through the project's stored state.
		return operation.getConditionStatus();
	}

	public void changeDevice() throws Exception {
		IProject project = newProject("hostjobs_device", CCRL_TYPE, DeviceJobs.DEVICE);
		ICGProject cg = devices.load(project);
		try {
			select(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)), "mainSysClockSetting", "fmx");
			select(options(pin(peripherals.configuration(cg, PeripheralJobs.PORT), "PORT1", "P0")), "UseStatus", "Out");
			// Saved so that the chosen clock and port settings are in the stored project before
			// the device change runs.
			CGProjectManager.saveProject(cg);

			// same group and pin count: the settings move to the new device
			RefactoringStatus status = changeDevice(project, "R5F100LG");
			assertTrue(status.isOK(), status.toString());
			assertEquals("R5F100LG", CGProjectManager.getCGPXMemento(project).getChipId());
			// The project is fetched again after each change instead of reusing the earlier
			// handle.
			cg = CGProjectManager.getProject(project);
			IConfiguration port = peripherals.configuration(cg, PeripheralJobs.PORT);
			assertEquals("fmx", selection(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)),
					"mainSysClockSetting"));
			assertEquals("Out", selection(options(pin(port, "PORT1", "P0")), "UseStatus"));
			devices.generate(cg, project);
			assertTrue(PeripheralJobs.read(project, "r_main.c").contains("* Device(s)    : R5F100LG"));
			// The generated clock and port code show that the carried-over settings, not defaults,
			// drove generation for the new device.
			assertTrue(PeripheralJobs.read(project, "r_cg_cgc.c").contains("    MCM0 = 1U;"));
			assertTrue(PeripheralJobs.read(project, "r_cg_port.c").contains("_00_PMn0_MODE_OUTPUT"));

			// another group (RL78/G14): a new code generator project for the device, default settings
			status = changeDevice(project, "R5F104LG");
			// Only fatal errors are ruled out here, because a change of group may report lesser
			// entries while still going ahead.
			assertFalse(status.hasFatalError(), status.toString());
			assertEquals("R5F104LG", CGProjectManager.getCGPXMemento(project).getChipId());
			cg = CGProjectManager.getProject(project);
			// The main system clock is back at its default, which shows that the settings were
			// reset rather than carried over.
			assertEquals("fih", selection(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)),
					"mainSysClockSetting"));
			// The new project holds configurations for the elc component, so it was built for the
			// new device's group.
			assertNotNull(devices.service(IComponentService.class).getServiceEntry(cg)
					.getConfigurations("com.velrator.cg.components.rl78.elc"));
			devices.generate(cg, project);
			assertTrue(PeripheralJobs.read(project, "r_main.c").contains("* Device(s)    : R5F104LG"));

			// a device the code generator does not know: an error; continued, the project leaves the code generator
			status = changeDevice(project, "R5F999ZZ");
			assertEquals(RefactoringStatus.ERROR, status.getSeverity(), status.toString());
			assertEquals("The Code Generator does not support the new device.",
					status.getEntryWithHighestSeverity().getMessage());
			// The project has left the code generator and is no longer shown, yet the stored chip
			// ID stays at the last device that was accepted.
			assertFalse(CGProjectManager.hasProject(project));
			assertFalse(CGProjectManager.getProjectShowed(project));
			assertEquals("R5F104LG", CGProjectManager.getCGPXMemento(project).getChipId());
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// import of a legacy project

	static Path sample(String name) throws Exception {
		// FileLocator turns the bundle entry under cgp/ into a file URL, so the sample can be read
		// as a plain path even when it comes from a packed bundle.
		return Paths.get(FileLocator.toFileURL(FrameworkUtil.getBundle(HostJobs.class).getEntry("cgp/" + name)).toURI());
	}

	static IProject importCgp(Path file, String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (project.exists()) {
			// Any project left with this name by an earlier run is deleted together with its
			// contents, so the import always creates the project from the file.
			project.delete(true, true, null);
		}
		return CodeAssistCgpImport.importProject(file, name, new NullProgressMonitor());
	}

	public void importCgp() throws Exception {
		// AP3, CC-RL: clock generator and port settings and the project options
		IProject ap3 = importCgp(sample("R5F100LE_AP3.cgp"), "hostjobs_ap3");
		assertEquals(DeviceJobs.CCRL, CGProjectManager.getCGPXMemento(ap3).getCompilerId());
		ICGProject cg = devices.load(ap3);
		try {
			// The imported project options arrive as well as the peripheral settings, here the
			// overwrite mode for generated files.
			assertEquals(FileGenerationMode.OVERWRITE,
					devices.service(IProjectOptionService.class).getServiceEntry(cg).getFileGenerationMode());
			assertEquals("fmx", selection(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)),
					"mainSysClockSetting"));
			devices.generate(cg, ap3);
			assertTrue(PeripheralJobs.read(ap3, "r_cg_cgc.c").contains("    MCM0 = 1U;"));
			// Clock settings reach the generated header as well as the source file.
			assertTrue(PeripheralJobs.read(ap3, "r_cg_cgc.h").contains("(24U)"));
			assertTrue(PeripheralJobs.read(ap3, "r_cg_port.c").contains("    P1 = _01_Pn0_OUTPUT_1;"));
		} finally {
			CGProjectManager.unloadProject(ap3);
		}

		// AP4, LLVM: a port pin with every item given
		IProject ap4 = importCgp(sample("R5F100LE_AP4.cgp"), "hostjobs_ap4");
		assertEquals(DeviceJobs.LLVM, CGProjectManager.getCGPXMemento(ap4).getCompilerId());
		cg = devices.load(ap4);
		try {
			IConfiguration port = peripherals.configuration(cg, PeripheralJobs.PORT);
			assertEquals("NchUse", selection(options(pin(port, "PORT1", "P0")), "Nch"));
			devices.generate(cg, ap4);
			assertTrue(PeripheralJobs.read(ap4, "r_cg_port.c").contains("_01_POMn0_NCH_ON"));
		} finally {
			CGProjectManager.unloadProject(ap4);
		}

		// AP3 with a timer channel's function but no node of the function's own settings: its defaults
		Path noDetail = Files.createTempFile("nodetail", ".cgp");
		// Every occurrence of the closing SETTING tag gets a timer node placed before it. The node
		// names only channel 1's function, with no node for that function's own settings.
		Files.write(noDetail, Files.readString(sample("R5F100LE_AP3.cgp"))
				.replace("  </SETTING>", "    <TAU0><setting name=\"channel1\" value=\"squareWave\"/></TAU0>\n  </SETTING>")
				.getBytes(StandardCharsets.UTF_8));
		IProject ap3NoDetail = importCgp(noDetail, "hostjobs_ap3_nodetail");
		cg = devices.load(ap3NoDetail);
		try {
			// The channel still takes the imported function, and its detailed settings come from
			// their defaults.
			assertEquals("squareWave", selection(options(peripherals.configuration(cg, TimerJobs.TAU)), "channel1"));
		} finally {
			CGProjectManager.unloadProject(ap3NoDetail);
		}

		// a device the code generator does not know, a file of another format: a message, no project
		Path unknown = Files.createTempFile("unknown", ".cgp");
		// Every occurrence of the device name is replaced, so the file refers only to a device the
		// code generator does not know.
		Files.write(unknown, Files.readString(sample("R5F100LE_AP3.cgp")).replace("R5F100LE", "R5F999ZZ")
				.getBytes(StandardCharsets.UTF_8));
		CoreException e = assertThrows(CoreException.class, () -> importCgp(unknown, "hostjobs_unknown"));
		assertTrue(e.getMessage().contains("does not support the device R5F999ZZ"), e.getMessage());
		// The same temp file is overwritten with a minimal document of the wrong format, to check
		// the second rejection message.
		Files.write(unknown, "<project/>".getBytes(StandardCharsets.UTF_8));
		e = assertThrows(CoreException.class, () -> importCgp(unknown, "hostjobs_unknown"));
		assertTrue(e.getMessage().contains("not a Code Generator project of a known format"), e.getMessage());
		// Neither failed import leaves a workspace project behind under the requested name.
		assertFalse(ResourcesPlugin.getWorkspace().getRoot().getProject("hostjobs_unknown").exists());
	}
}
