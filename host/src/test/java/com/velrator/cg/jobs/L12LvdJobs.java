package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

/**
 * Runs inside the host: the voltage detector of an RL78/L12 (R5F10RLC) project, L12LVD generated
 * into LVD/r_cg_lvd by L12LVDFileSource; the option byte 000C1H goes to the toolchain as a global.
 */
public class L12LvdJobs {

	/**
	 * Each job runs on a fresh L12 project through L12Jobs.inProject.
	 */
	private final L12Jobs l12 = new L12Jobs();
	private final PeripheralJobs jobs = new PeripheralJobs();

	// =============================================================================================
	// jobs

	/** CC-RL, interrupt and reset mode: priority, wait count at the default 24 MHz, handler, option byte. */
	public void voltageDetector() throws Exception {
		l12.inProject("l12_lvd", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// The option byte goes out as a global, so it is only readable while this block is
			// open.
			try (PeripheralJobs.GeneratedGlobals globals = new PeripheralJobs.GeneratedGlobals()) {
				IConfiguration configuration = jobs.configuration(cg, LvdJobs.LVD);
				assertFalse(configuration.getInuse());
				IAllocatableOptionSource lvd = options(configuration);
				select(lvd, "lvdOperationSetting", "used");
				assertTrue(configuration.getInuse());
				select(lvd, "operationMode", "interruptAndResetMode");
				select(lvd, "resetVoltage1", "lvd_1840");
				select(lvd, "interruptVoltage1", "lvd_3060");
				select(lvd, "priority1", "Level1");
				// At the default 24 MHz, 500 us is 12000 clocks, and (12000 - 8) / 12 = 999.3,
				// which rounds up to the LVD_WAITTIME of 1000.
				jobs.devices.generate(cg, project);
				assertEquals("32", globals.value("UserOptByteValue_LVD"));
			}
			// Level1 gives LVIPR1 = 0 and LVIPR0 = 1.
			has(read(project, "r_cg_lvd.c"), "* Device(s)    : R5F10RLC", "    LVIPR1 = 0U;", "    LVIPR0 = 1U;",
					"    LVILV = 0U;    /* detect the high voltage (VLVDH) */");
			// 500 us at fCLK = 24 MHz, less 8 clocks, in loops of 12 clocks
			has(read(project, "r_cg_lvd.h"), "#define LVD_WAITTIME                        (1000U) /* wait count after LVILV is changed */");
			has(read(project, "r_cg_lvd_user.c"), "#pragma interrupt r_lvd_interrupt(vect=INTLVI)", "static void __near r_lvd_interrupt(void)");
			has(read(project, "r_systeminit.c"), "    R_LVD_Create();");
		});
	}

	/** LLVM, interrupt mode: the handler in the L12 vector table and handlers header, the LVD option byte. */
	public void voltageDetectorLLVM() throws Exception {
		l12.inProject("l12_lvd_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource lvd = options(jobs.configuration(cg, LvdJobs.LVD));
			select(lvd, "lvdOperationSetting", "used");
			select(lvd, "operationMode", "interruptMode");
			select(lvd, "interruptVoltage", "lvd_2860");
			select(lvd, "priority", "Level0");
			jobs.devices.generate(cg, project);
			// Level0 gives 0 in both priority bits.
			has(read(project, "r_cg_lvd.c"), "    LVIPR1 = 0U;", "    LVIPR0 = 0U;");
			String user = read(project, "r_cg_lvd_user.c");
			// The leading newline requires the definition to start its line, so a static or __near
			// form would not match.
			has(user, "#include \"r_cg_interrupt_handlers.h\"", "\nvoid r_lvd_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_lvd_interrupt(void) __attribute__ ((interrupt));");
			// 000C1H: interrupt mode at 2.86 V
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0006 INTLVI */ r_lvd_interrupt,", "    0x79U,");
			has(read(project, "r_hardware_setup.c"), "    R_LVD_Create();");
		});
	}

	// =============================================================================================
	// rules

	/**
	 * The page follows the mode: its levels and priority, the interrupt levels that pair with the
	 * reset level of interrupt and reset mode, and a level that no longer pairs is flagged.
	 */
	public void levelsFollowTheMode() throws Exception {
		l12.inProject("l12_lvd_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource lvd = options(jobs.configuration(cg, LvdJobs.LVD));
			// The mode can be chosen only after the detector is used, and reset mode shows no
			// priority.
			assertFalse(lvd.getOption("operationMode").getEnabled());
			select(lvd, "lvdOperationSetting", "used");
			assertTrue(lvd.getOption("resetVoltage").getEnabled());
			assertFalse(lvd.getOption("priority").getEnabled());
			select(lvd, "operationMode", "interruptMode");
			assertFalse(lvd.getOption("resetVoltage").getEnabled());
			assertTrue(lvd.getOption("interruptVoltage").getEnabled());
			assertTrue(lvd.getOption("priority").getEnabled());
			select(lvd, "operationMode", "interruptAndResetMode");
			assertFalse(lvd.getOption("priority").getEnabled());
			assertTrue(lvd.getOption("priority1").getEnabled());
			// The interrupt levels offered depend on the reset level chosen in interrupt and reset
			// mode.
			assertTrue(lvd.getOption("interruptVoltage1").getItem("lvd_1730").getEnabled());
			assertFalse(lvd.getOption("interruptVoltage1").getItem("lvd_3670").getEnabled());
			select(lvd, "resetVoltage1", "lvd_2450");
			assertFalse(lvd.getOption("interruptVoltage1").getItem("lvd_1730").getEnabled());
			assertTrue(lvd.getOption("interruptVoltage1").getItem("lvd_3670").getEnabled());
			// 1.73 V no longer pairs with a reset level of 2.45 V, so it is flagged as an error.
			IIssue issue = lvd.getOption("interruptVoltage1").getItem("lvd_1730").getAdapter(IItemIssueChecker.class).getIssue();
			assertNotNull(issue, "1.73 V with a reset level of 2.45 V");
			assertEquals(SeverityType.ERROR, issue.getType(), String.valueOf(issue));
			select(lvd, "interruptVoltage1", "lvd_2650");
			assertNull(lvd.getOption("interruptVoltage1").getItem("lvd_2650").getAdapter(IItemIssueChecker.class).getIssue());
		});
	}

	/**
	 * The wait count follows fCLK of the L12 clock generator; reset mode gives the option byte
	 * alone and no driver files, an unused detector the byte FF.
	 */
	public void waitCountAndOptionByte() throws Exception {
		l12.inProject("l12_lvd_byte", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			try (PeripheralJobs.GeneratedGlobals globals = new PeripheralJobs.GeneratedGlobals()) {
				IAllocatableOptionSource lvd = options(jobs.configuration(cg, LvdJobs.LVD));
				select(lvd, "lvdOperationSetting", "used");
				select(lvd, "operationMode", "interruptAndResetMode");
				select(options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "highSpeedOcCombOpt", "8");
				// fCLK follows the clock generator: the 8 MHz oscillator gives 8.0.
				assertEquals(8.0, lvd.getInputSocket("fCLK").getValue());
				// Here the wait count works out to (4000 - 8) / 12 = 332.7, which rounds up to
				// 333.
				jobs.devices.generate(cg, project);
				// 500 us at 8 MHz: (4000 - 8) / 12, rounded up
				has(read(project, "r_cg_lvd.h"), "#define LVD_WAITTIME                        (333U) /* wait count after LVILV is changed */");
				assertEquals("1A", globals.value("UserOptByteValue_LVD"));

				select(lvd, "operationMode", "resetMode");
				select(lvd, "resetVoltage", "lvd_3980");
				// The file from the first generation is deleted so that the check below proves
				// reset mode does not write it.
				Files.delete(DeviceJobs.src(project).resolve("r_cg_lvd.c"));
				jobs.devices.generate(cg, project);
				assertFalse(Files.exists(DeviceJobs.src(project).resolve("r_cg_lvd.c")));
				assertFalse(read(project, "r_systeminit.c").contains("R_LVD_Create();"));
				// Reset mode still yields an option byte even though no driver files are
				// generated.
				assertEquals("73", globals.value("UserOptByteValue_LVD"));

				select(lvd, "lvdOperationSetting", "unused");
				jobs.devices.generate(cg, project);
				// An unused detector gives the byte FF.
				assertEquals("FF", globals.value("UserOptByteValue_LVD"));
			}
		});
	}
}
