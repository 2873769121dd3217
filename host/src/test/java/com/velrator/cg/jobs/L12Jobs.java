/*
 * Creates and checks RL78/L12 projects inside the host. inProject makes a workspace project and
 * asserts that the PG setting supports the device and project type. It then runs the setup and
 * loads the code generator project. Next it hands both projects to a Check and unloads the
 * generator project in a finally block. The interrupt, voltage detector and clock output jobs
 * reuse it. Each job here either selects options and then generates and searches the generated
 * files, or selects options and asserts enablement, item names and issue descriptions as they
 * change.
 */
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
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: an RL78/L12 (R5F10RLC, 64 pins, 32 KB ROM) project, its general files and
 * the L12 variants of the clock generator, port and watchdog timer, and the LCD controller.
 */
public class L12Jobs {

	/**
	 * Default device of inProject and the target of the device change; LCD is the component id
	 * passed to jobs.configuration.
	 */
	static final String DEVICE = "R5F10RLC";
	static final String LCD = "com.velrator.cg.components.rl78.lcd";

	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Callback that receives the loaded generator project and its workspace project; it may throw,
	 * so assertion errors surface from inProject.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The project as the new-project wizard's code-assist tool sets it up for the L12 device. */
	void inProject(String name, String projectType, Check check) throws Exception {
		// Every L12 job starts from the R5F10RLC unless it calls the private overload with another
		// device.
		inProject(name, projectType, DEVICE, check);
	}

	/**
	 * Takes the device separately so changeDeviceFromL13 can start from the L13 chip and switch
	 * afterwards.
	 */
	private void inProject(String name, String projectType, String device, Check check) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		// The same attributes map goes to both isSupported and createSetupRunner, so the checked
		// setup and the created setup agree.
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), device, attributes);
		// An unsupported combination fails here, with the setting's message, before any setup
		// runs.
		assertTrue(status.isOK(), status.getMessage());
		// Only SWTError is caught; any other exception from the setup fails the job.
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), device, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		// Loaded only after the setup. The finally unloads it from CGProjectManager whether the
		// check passes or throws.
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * Option source of the SYSTEM configuration, where the clock generator choices and
	 * rdoAccessUsed live.
	 */
	private IAllocatableOptionSource system(ICGProject cg) {
		return options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
	}

	// =============================================================================================
	// jobs

	/** CC-RL: the general files, the clock generator and port pins with chosen values. */
	public void projectCCRL() throws Exception {
		inProject("l12_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			// A 16 MHz on-chip oscillator with the subsystem clock enabled; the enabled subsystem
			// clock shows up as _10_CGC_SUB_OSC in the expected CMC line.
			select(system, "highSpeedOcCombOpt", "16");
			select(system, "subSysClockOpt", "enable");
			select(system, "rtcCmbOpt", "rtcCmbOpt1");
			// P52 as an output with initial level 1 yields P5 = _04_Pn2_OUTPUT_1 and, being SEG9,
			// a port bit in PFSEG1.
			IAllocatableOptionSource p52 = options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT5", "P2"));
			select(p52, "UseStatus", "Out");
			select(p52, "Output1", "Output1Use");
			// P126 as an input yields the _40_PMn6_MODE_INPUT term of PM12.
			IAllocatableOptionSource p126 = options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT12", "P6"));
			select(p126, "UseStatus", "In");
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			// Watchdog with interval interrupt at Level1, checked below as WDTIPR1 = 0 with
			// WDTIPR0 = 1.
			select(wdt, "watchdogTimerOperationSetting", "used");
			select(wdt, "overflowTime", "overflowTime13");
			select(wdt, "enableIntervalInterrupt", "check");
			select(wdt, "priority", "Level1");
			// Memory access detection is selected used after the watchdog, matching the rule that
			// a used watchdog withdraws the unused choice.
			select(system, "rdoAccessUsed", "used");
			// The option byte values are captured during generate and read inside the try, before
			// the capture is closed.
			try (PeripheralJobs.GeneratedGlobals globals = new PeripheralJobs.GeneratedGlobals()) {
				jobs.devices.generate(cg, project);
				// 0x80 interval interrupt, 0x60 window 100 %, 0x0A 2^13/fIL, 0x10, 0x01 enabled in HALT/STOP
				assertEquals("FB", globals.value("UserOptByteValue_WDT"));
				assertEquals("E9", globals.value("UserOptByteValue_CGC"));
			}
			// Only presence is checked; the list may hold further files.
			List<String> files = DeviceJobs.generatedFiles(project);
			for (String file : new String[] { "r_cg_cgc.c", "r_cg_cgc.h", "r_cg_cgc_user.c", "r_cg_macrodriver.h",
					"r_main.c", "r_systeminit.c", "r_cg_userdefine.h" }) {
				assertTrue(files.contains(file), file + " in " + files);
			}
			has(read(project, "r_systeminit.c"), "    R_CGC_Create();");
			has(read(project, "r_main.c"), "void main(void)");
			has(read(project, "r_cg_cgc.c"), "    CMC = _00_CGC_HISYS_PORT | _10_CGC_SUB_OSC | _00_CGC_SUBMODE_LOW | _00_CGC_SYSOSC_DEFAULT;",
					"    OSMC = _00_CGC_SUBINHALT_ON | _10_CGC_RTC_CLK_FIL;");
			has(read(project, "r_cg_cgc.h"), "* Device(s)    : R5F10RLC");
			has(read(project, "r_systeminit.c"), "    R_PORT_Create();", "    R_WDT_Create();");
			has(read(project, "r_cg_wdt.c"), "    WDTIPR1 = 0U;", "    WDTIPR0 = 1U;");
			has(read(project, "r_cg_wdt_user.c"), "#pragma interrupt r_wdt_interrupt(vect=INTWDTI)", "static void __near r_wdt_interrupt(void)");
			// P52 is SEG9: a port pin, the other SEG8-SEG15 pins of PFSEG1 stay segments
			has(read(project, "r_cg_port.c"), "    P5 = _04_Pn2_OUTPUT_1;",
					"    PFSEG1 = _01_PFSEG08_SEG | _00_PFSEG09_PORT | _04_PFSEG10_SEG | _08_PFSEG11_SEG | _10_PFSEG12_SEG"
							+ " | _20_PFSEG13_SEG | _40_PFSEG14_SEG | _80_PFSEG15_SEG;",
					"    ISCLCD = _01_ISCCAP_INPUT_EFFECTIVE | _00_ISCVL3_INPUT_INEFFECTIVE;",
					"    PM12 = _1E_PM12_DEFAULT | _01_PMn0_NOT_USE | _20_PMn5_NOT_USE | _40_PMn6_MODE_INPUT | _80_PMn7_NOT_USE;");
			// The header must define the port constant used for SEG9 in PFSEG1.
			has(read(project, "r_cg_port.h"), "#define _00_PFSEG09_PORT                    (0x00U) /* used the SEG9 pin as port (other than segment output) */");
		});
	}

	/** LLVM: the L12 general files; the L12 vector table names the watchdog handler. */
	public void projectLLVM() throws Exception {
		// LLVM projects add hardware setup, interrupt handler, vector table and start-up files,
		// and place create calls in r_hardware_setup.c.
		inProject("l12_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			select(wdt, "enableIntervalInterrupt", "check");
			jobs.devices.generate(cg, project);
			List<String> files = DeviceJobs.generatedFiles(project);
			for (String file : new String[] { "r_hardware_setup.c", "r_cg_inthandler.c", "r_cg_interrupt_handlers.h",
					"r_cg_vector_table.c", "start.S", "r_cg_cgc.c" }) {
				assertTrue(files.contains(file), file + " in " + files);
			}
			// The watchdog interval handler takes its vector slot; unused vectors such as INTDMA0
			// and INTLCD hold R_Dummy.
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0004 INTWDTI */ r_wdt_interrupt,",
					"    /* 0x001A INTDMA0 */ R_Dummy,", "    /* 0x004E INTLCD */ R_Dummy,");
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_wdt_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_cg_wdt_user.c"), "#include \"r_cg_interrupt_handlers.h\"", "void r_wdt_interrupt(void)");
			has(read(project, "r_hardware_setup.c"), "    R_CGC_Create();", "    R_WDT_Create();");
		});
	}

	/** LLVM: invalid memory access detection used sets IAWCTL in the hardware setup. */
	public void memoryAccessDetection() throws Exception {
		// Only rdoAccessUsed is selected, with no watchdog, and that alone yields the IAWCTL
		// write.
		inProject("l12_iawctl", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			select(system(cg), "rdoAccessUsed", "used");
			jobs.devices.generate(cg, project);
			has(read(project, "r_hardware_setup.c"), "    IAWCTL = 0x80U;");
		});
	}

	/** CC-RL: the LCD controller with internal boosting, 4 time slices and segment pins of ports 1 and 7. */
	public void lcdController() throws Exception {
		// The LCD starts unused and is asserted in use once its options are set.
		inProject("l12_lcd", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration lcd = jobs.configuration(cg, LCD);
			assertFalse(lcd.getInuse());
			IAllocatableOptionSource options = options(lcd);
			select(options, "operationSetting", "used");
			select(options, "driveVoltageGenerator", "internalBoosting");
			select(options, "vlc0Voltage", "voltage3_30");
			select(options, "seg4", "check");
			select(options, "seg12", "check");
			// The subsystem clock is enabled before picking the LCD clock, because the clock items
			// are derived from fSUB (their names read fSUB/2^n).
			select(system(cg), "subSysClockOpt", "enable");
			select(options, "lcdclSelect", "lcdclClockItem8");
			assertTrue(lcd.getInuse());
			jobs.devices.generate(cg, project);
			// SEG4 is P15 (port 1 bit 5), SEG12 is P74 (port 7 bit 4)
			has(read(project, "r_cg_lcd.c"), "    LCDM0 = _40_LCD_VOLTAGE_MODE_INTERNAL | _00_LCD_DISPLAY_WAVEFORM_A | _0D_LCD_DISPLAY_MODE1;",
					"    LCDC0 = _07_LCD_CLOCK_FSUB_FIL_8;", "    VLCG = _06_LCD_BOOST_VOLTAGE_110V;",
					"    PFSEG0 |= 0x10U;", "    PFSEG1 |= 0x10U;", "    PU1 &= 0xDFU;", "    POM1 &= 0xDFU;", "    PM7 &= 0xEFU;",
					"void R_LCD_Set_VoltageOn(void)");
			has(read(project, "r_cg_lcd.h"), "void R_LCD_Start(void);",
					"#define LCD_REFVOLTAGE_WAIT_TIME            (120000U) /* wait after the reference voltage is set */");
			has(read(project, "r_systeminit.c"), "    R_LCD_Create();");
		});
	}

	/** Change Device from the L13's R5F10WLG to the R5F10RLC: another group, so a new project of the L12 with its defaults. */
	public void changeDeviceFromL13() throws Exception {
		// Starts as an L13 project with the LCD in use and saves it. The job then checks that the
		// change to the L12 gives a project where the LCD is back to unused but offers SEG4.
		inProject("l12_change", DeviceJobs.CCRL_PROJECT_TYPE, L13Jobs.DEVICE, (l13, project) -> {
			select(options(jobs.configuration(l13, LCD)), "operationSetting", "used");
			CGProjectManager.saveProject(l13);
			RefactoringStatus status = HostJobs.changeDevice(project, DEVICE);
			assertFalse(status.hasFatalError(), status.toString());
			assertEquals(DEVICE, CGProjectManager.getCGPXMemento(project).getChipId());
			// A fresh handle is fetched after the change instead of reusing l13, which was loaded
			// before it.
			ICGProject cg = CGProjectManager.getProject(project);
			IAllocatableOptionSource lcd = options(jobs.configuration(cg, LCD));
			assertEquals("unused", lcd.getOption("operationSetting").getSelection().getId());
			assertNotNull(lcd.getOption("seg4"), "SEG4 of the L12");
			jobs.devices.generate(cg, project);
			has(read(project, "r_main.c"), "* Device(s)    : R5F10RLC");
			// Generation must work on the changed project and carry the L12 device name and port
			// defaults.
			has(read(project, "r_cg_port.h"), "#define _C3_PMC14_DEFAULT                   (0xC3U)");
		});
	}

	// =============================================================================================
	// rules

	/** With the watchdog timer used, invalid memory access detection is on: "Unused" is not offered and is flagged. */
	public void watchdogHoldsMemoryAccessDetection() throws Exception {
		// The unused item is fetched once and read again after each select, so its enabled state
		// and issue follow the watchdog live. Issue null means no problem; the round trip shows
		// the issue clears when the watchdog goes back to unused.
		inProject("l12_iaw", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IItem unused = system(cg).getOption("rdoAccessUsed").getItem("unused");
			assertTrue(unused.getEnabled());
			assertNull(unused.getAdapter(IItemIssueChecker.class).getIssue());
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			assertFalse(unused.getEnabled());
			assertEquals("The watchdog timer is in use.", unused.getAdapter(IItemIssueChecker.class).getIssue().getDescription());
			select(wdt, "watchdogTimerOperationSetting", "unused");
			assertTrue(unused.getEnabled());
			assertNull(unused.getAdapter(IItemIssueChecker.class).getIssue());
		});
	}

	/** The LCD clock items name the LCD clock they give and are offered only for a frame frequency in range. */
	public void lcdClockFollowsTheSettings() throws Exception {
		inProject("l12_lcdclock", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource options = options(jobs.configuration(cg, LCD));
			// Inclusive bound: SEG0-SEG38 is 39 options.
			for (int seg = 0; seg <= 38; seg++) {
				assertNotNull(options.getOption("seg" + seg), "SEG" + seg + " on the 64-pin L12");
			}
			IAllocatableOptionSource system = system(cg);
			select(system, "subSysClockOpt", "enable");
			select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			select(options, "operationSetting", "used");
			// 4 time slices, internal boosting: frame frequencies of 32 to 128 Hz
			IOption lcdcl = options.getOption("lcdclSelect");
			// With the 32768 Hz subsystem clock, item 7 divides by 2^7: 32768 / 128 = 256. The
			// frame frequency halves from item to item (item 5 256 Hz, item 6 128 Hz, item 8 32
			// Hz), so only items 6-8 stay enabled.
			assertEquals("256 (fSUB/2^7)", lcdcl.getItem("lcdclClockItem7").getName());
			assertFalse(lcdcl.getItem("lcdclClockItem5").getEnabled(), "256 Hz");
			assertTrue(lcdcl.getItem("lcdclClockItem6").getEnabled(), "128 Hz");
			assertTrue(lcdcl.getItem("lcdclClockItem8").getEnabled(), "32 Hz");
			assertFalse(lcdcl.getItem("lcdclClockItem9").getEnabled(), "16 Hz");
			// the RTC/IT/LCD clock of the clock generator (WUTMMCK0) set to fIL
			select(system, "rtcCmbOpt", "rtcCmbOpt1");
			// The same 2^7 divider now reads 117.2, so item names are recomputed from the selected
			// source clock.
			assertEquals("117.2 (fSUB/2^7)", lcdcl.getItem("lcdclClockItem7").getName());
		});
	}

	/** A pull-up on a port pin the LCD drives as a segment is flagged on the port page. */
	public void portPinUsedAsSegment() throws Exception {
		inProject("l12_portseg", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			// P15 is SEG4. A pull-up on it has no issue until the LCD uses SEG4, and the issue
			// clears again when SEG4 is unchecked.
			IAllocatableOptionSource p15 = options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT1", "P5"));
			select(p15, "UseStatus", "In");
			select(p15, "Pullup", "PullupUse");
			// Fetched once; its issue is read after each LCD change.
			IItem pullup = p15.getOption("Pullup").getItem("PullupUse");
			assertNull(pullup.getAdapter(IItemIssueChecker.class).getIssue());
			IAllocatableOptionSource lcd = options(jobs.configuration(cg, LCD));
			select(lcd, "operationSetting", "used");
			select(lcd, "seg4", "check");
			assertEquals("This port is used by the LCD controller.", pullup.getAdapter(IItemIssueChecker.class).getIssue().getDescription());
			select(lcd, "seg4", "uncheck");
			assertNull(pullup.getAdapter(IItemIssueChecker.class).getIssue());
		});
	}

	/** The on-chip oscillator offers 24 MHz at most; the CPU clock text follows it. */
	public void clockChoicesOfTheL12() throws Exception {
		inProject("l12_clock", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			// A masked "32" item means the choice exists but is not offered. The default selection
			// is 24.
			assertTrue(((Option) system.getOption("highSpeedOcCombOpt")).getAnyItem("32").getMasked());
			assertEquals("24", system.getOption("highSpeedOcCombOpt").getSelection().getId());
			// The CPU clock text is in kHz (24 MHz shows as 24000) and is recomputed when the
			// oscillator changes to 8 MHz.
			assertEquals("24000 (fIH)", system.getOption("cpuPeripheralOpt").getItem("cpuPeripheralOptDynamic").getInput());
			select(system, "highSpeedOcCombOpt", "8");
			assertEquals("8000 (fIH)", system.getOption("cpuPeripheralOpt").getItem("cpuPeripheralOptDynamic").getInput());
			// Stopping the RTC clock source is likewise masked.
			assertTrue(((Option) system.getOption("rtcCmbOpt")).getAnyItem("stop").getMasked());
		});
	}
}
