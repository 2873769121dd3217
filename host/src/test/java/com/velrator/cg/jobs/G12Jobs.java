package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.pin;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;
import com.velrator.cg.pins.allocator.IPinAllocator;
import com.velrator.cg.pins.allocator.PinAllocatorService;
import com.velrator.cg.pins.model.info.QfpDeviceInfo;

/**
 * Runs inside the host: an RL78/G12 (R5F102AA, 30-pin LSSOP, 16 KB ROM, 2 KB RAM) project, its
 * general files and the G12 variants of the components.
 */
public class G12Jobs {

	static final String DEVICE = "R5F102AA";

	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The project as the new-project wizard's code-assist tool sets it up for the G12 device. */
	static IProject create(String name, String projectType) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		return project;
	}

	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = create(name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// =============================================================================================
	// jobs

	/**
	 * CC-RL: the device data (memory, the 30-pin package), the G12 clock generator (no subsystem
	 * clock, fIH at most 24 MHz, PIOR0-2 only), a port pin and the watchdog timer.
	 */
	public void projectCCRL() throws Exception {
		inProject("g12_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IPlatform platform = PlatformUtility.getPlatform(cg);
			assertEquals("RL78G12", platform.getGroup());
			assertEquals("00003FFF", platform.getProperty("ROMEndAddress"));
			assertEquals("000FF700", platform.getProperty("RAMStartAddress"));
			IPinAllocator allocator = PinAllocatorService.getAllocator(cg);
			QfpDeviceInfo sop = (QfpDeviceInfo) allocator.getModelInfo().getDeviceInfo();
			assertEquals(15, sop.getPinCntLeft());
			assertEquals(30, allocator.getModelInfo().getPinInfoIdMap().size());
			PinAllocatorService.releaseAllocator(cg);

			IAllocatableOptionSource system = options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
			// masked options and items are not offered
			assertNull(system.getOption("subSysClockOpt"));
			assertNull(system.getOption("highSpeedOcCombOpt").getItem("32"));
			assertNotNull(system.getOption("PIOR2"));
			assertNull(system.getOption("PIOR3"));
			select(system, "highSpeedOcCombOpt", "12");
			select(options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT1", "P7")), "UseStatus", "Out");
			select(options(jobs.configuration(cg, PeripheralJobs.WDT)), "watchdogTimerOperationSetting", "used");
			jobs.devices.generate(cg, project);

			has(read(project, "r_main.c"), "* Device(s)    : R5F102AA");
			assertTrue(read(project, "r_cg_cgc.h").contains("#define CGC_HOCO_FREQUENCY_MHZ              (12U)"));
			// no subsystem clock: the XT1/XT2 pins are ports and XTSTOP is not written
			String cgc = read(project, "r_cg_cgc.c");
			has(cgc, "    CMC = _00_CGC_HISYS_PORT | _00_CGC_SUB_PORT | _00_CGC_SUBMODE_DEFAULT | _00_CGC_SYSOSC_DEFAULT;",
					"    OSMC = _10_CGC_IT_CLK_FIL;");
			assertFalse(cgc.contains("XTSTOP"), cgc);
			assertTrue(read(project, "r_cg_port.c").contains("_00_PMn7_MODE_OUTPUT"), read(project, "r_cg_port.c"));
			has(read(project, "r_systeminit.c"), "    R_CGC_Create();", "    R_PORT_Create();", "    R_WDT_Create();");
		});
	}

	/** LLVM: the general files with the G12's vector table. */
	public void projectLLVM() throws Exception {
		inProject("g12_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			select(wdt, "enableIntervalInterrupt", "check");
			jobs.devices.generate(cg, project);
			List<String> files = DeviceJobs.generatedFiles(project);
			assertTrue(files.containsAll(DeviceJobs.LLVM_FILES), files.toString());
			has(read(project, "r_cg_vector_table.c"), "* Device(s)    : R5F102AA",
					"    /* 0x0004 INTWDTI */ r_wdt_interrupt,");
		});
	}
}
