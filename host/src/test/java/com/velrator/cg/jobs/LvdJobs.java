package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the voltage detector of an RL78/G13 (R5F100LE) CC-RL project, set through
 * its own allocatable and generated; the option byte 000C1H goes to the toolchain as a global.
 */
public class LvdJobs {

	static final String LVD = "com.velrator.cg.components.rl78.lvd";

	final PeripheralJobs jobs = new PeripheralJobs();

	/** Interrupt and reset mode: driver files, priority, wait count from fCLK and the option byte. */
	public void voltageDetector() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("peripheral_lvd", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		// The handler must be registered before generate() to catch its event. Try-with-resources
		// unregisters it.
		try (PeripheralJobs.GeneratedGlobals generated = new PeripheralJobs.GeneratedGlobals()) {
			IConfiguration lvd = jobs.configuration(cg, LVD);
			IAllocatableOptionSource options = options(lvd);
			assertFalse(lvd.getInuse());
			select(options, "lvdOperationSetting", "used");
			assertTrue(lvd.getInuse());
			select(options, "operationMode", "interruptAndResetMode");
			select(options, "priority1", "Level1");
			select(options, "resetVoltage1", "lvd_1840");
			select(options, "interruptVoltage1", "lvd_2040");
			jobs.devices.generate(cg, project);

			// Line separators are normalized so the \n-joined expectation matches whatever the
			// file was written with.
			String c = read(project, "r_cg_lvd.c").replace("\r\n", "\n");
			assertTrue(c.contains("    LVIPR1 = 0U;\n    LVIPR0 = 1U;\n"), c);
			assertTrue(c.contains("    LVILV = 0U;"), c);
			// 500 us at fCLK = 32 MHz, less 8 clocks, in loops of 12 clocks
			assertTrue(read(project, "r_cg_lvd.h").contains("#define LVD_WAITTIME                        (1333U)"));
			assertTrue(read(project, "r_cg_lvd_user.c").contains("#pragma interrupt r_lvd_interrupt(vect=INTLVI)"));
			assertTrue(read(project, "r_systeminit.c").contains("R_LVD_Create();"));
			assertEquals("36", generated.value("UserOptByteValue_LVD"));

			// reset mode: the option byte alone, no driver files
			select(options, "operationMode", "resetMode");
			select(options, "resetVoltage", "lvd_2450");
			// The earlier file is deleted first, so the check below is about this generation only.
			// Otherwise a stale copy from interrupt and reset mode would still be on disk.
			Files.delete(DeviceJobs.src(project).resolve("r_cg_lvd.c"));
			jobs.devices.generate(cg, project);
			assertFalse(Files.exists(DeviceJobs.src(project).resolve("r_cg_lvd.c")));
			// r_systeminit.c is regenerated, so the create call goes away with the mode.
			assertFalse(read(project, "r_systeminit.c").contains("R_LVD_Create();"));
			assertEquals("5F", generated.value("UserOptByteValue_LVD"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** The levels of interrupt and reset mode pair with the reset level; the page follows the mode. */
	public void levelsFollowTheMode() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("rule_lvd", DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource options = options(jobs.configuration(cg, LVD));
			// The mode and level options stay disabled until the detector is used. Once used, only
			// the reset-mode level is enabled at first.
			assertFalse(options.getOption("operationMode").getEnabled());
			select(options, "lvdOperationSetting", "used");
			assertTrue(options.getOption("resetVoltage").getEnabled());
			assertFalse(options.getOption("interruptVoltage1").getEnabled());
			select(options, "operationMode", "interruptAndResetMode");
			// In interrupt and reset mode, resetVoltage and priority give way to resetVoltage1 and
			// priority1.
			assertFalse(options.getOption("resetVoltage").getEnabled());
			assertTrue(options.getOption("priority1").getEnabled());
			assertFalse(options.getOption("priority").getEnabled());
			assertTrue(options.getOption("interruptVoltage1").getItem("lvd_1730").getEnabled());
			assertFalse(options.getOption("interruptVoltage1").getItem("lvd_2960").getEnabled());
			// A higher reset level shifts which interrupt levels pair with it: lvd_1730 drops out
			// and lvd_2960 becomes available.
			select(options, "resetVoltage1", "lvd_2750");
			assertFalse(options.getOption("interruptVoltage1").getItem("lvd_1730").getEnabled());
			assertTrue(options.getOption("interruptVoltage1").getItem("lvd_2960").getEnabled());
			// the level selected before no longer pairs with the reset level: the page flags it
			IIssue issue = options.getOption("interruptVoltage1").getItem("lvd_1730").getAdapter(IItemIssueChecker.class).getIssue();
			assertEquals(SeverityType.ERROR, issue.getType(), String.valueOf(issue));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * The wait count of interrupt and reset mode follows fCLK of the clock generator; on LLVM the
	 * vector table names the handler.
	 */
	public void waitCountFollowsTheClock() throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("rule_lvd_wait", DeviceJobs.LLVM_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			IAllocatableOptionSource options = options(jobs.configuration(cg, LVD));
			select(options, "lvdOperationSetting", "used");
			select(options, "operationMode", "interruptAndResetMode");
			// fCLK reaches the detector through an input socket fed by the clock generator. The
			// fIH change there must show up before generation.
			select(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "highSpeedOcCombOpt", "24");
			assertEquals(24.0, options.getInputSocket("fCLK").getValue());
			jobs.devices.generate(cg, project);
			// 500 us at 24 MHz is 12000 clocks, and (12000 - 8) / 12 = 999.3, rounded up to 1000.
			// At 32 MHz the same formula gives 1332.7, rounded up to 1333.
			assertTrue(read(project, "r_cg_lvd.h").contains("(1000U)"), read(project, "r_cg_lvd.h"));
			assertTrue(read(project, "r_cg_vector_table.c").contains("r_lvd_interrupt,"));
			// the handler in LLVM's syntax, which the vector table calls
			String user = read(project, "r_cg_lvd_user.c");
			assertTrue(user.contains("\nvoid r_lvd_interrupt(void)") && !user.contains("#pragma interrupt"), user);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}
}
