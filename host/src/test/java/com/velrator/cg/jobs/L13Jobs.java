/*
 * Builds R5F10WLG projects and checks the generated files and the option pages of the clock
 * generator, port, watchdog timer, key interrupt and LCD controller. Each job runs through
 * inProject, which creates, sets up and loads a fresh project, runs the check and unloads the
 * project. The "jobs" methods generate code and compare the generated file list, text snippets and
 * option-byte globals. The "rules" methods generate nothing; they read the computed texts, tags,
 * output sockets, enablement and issues that follow each selection. Several jobs depend on the
 * order of selections, since later values are derived from earlier ones.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.IntpJobs.tag;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.pin;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: an RL78/L13 (R5F10WLG, 64 pins, 128 KB ROM) project, its general files and
 * the L13 variants of the clock generator, port and watchdog timer, the key interrupt and the LCD
 * controller.
 */
public class L13Jobs {

	/**
	 * Device name passed to the support check and the setup runner; the other L13 job classes
	 * reuse it.
	 */
	static final String DEVICE = "R5F10WLG";
	/**
	 * Component id of the LCD controller, resolved through jobs.configuration.
	 */
	static final String LCD = "com.velrator.cg.components.rl78.lcd";
	/**
	 * Component id of the key interrupt, also resolved through jobs.configuration.
	 */
	static final String KEY = "com.velrator.cg.components.rl78.key";

	/**
	 * One PeripheralJobs instance serves every job in this class.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Body of a job, given the loaded code-generation project and the workspace project; thrown
	 * exceptions pass out of inProject after the unload.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/** The project as the new-project wizard's code-assist tool sets it up for the L13 device. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), DEVICE, attributes);
		// Setup is attempted only after the project type, device and attributes are reported as
		// supported.
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			// Runs in finally, so each job leaves no project loaded, even when a check fails.
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * Option source of the clock generator (system) configuration; package-visible so the other
	 * L13 job classes can drive clock selections.
	 */
	static IAllocatableOptionSource system(PeripheralJobs jobs, ICGProject cg) {
		return options(jobs.configuration(cg, PeripheralJobs.SYSTEM));
	}

	/**
	 * Reads the computed text of one item. Both ids must exist, or the chained calls throw a
	 * NullPointerException.
	 */
	static String input(IAllocatableOptionSource options, String optionId, String itemId) {
		return options.getOption(optionId).getItem(itemId).getInput();
	}

	// =============================================================================================
	// jobs

	/** CC-RL: the general files, the clock generator, a port pin and the watchdog timer with chosen values. */
	public void projectCCRL() throws Exception {
		inProject("l13_ccrl", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource system = system(jobs, cg);
			// Selecting the 16 MHz high-speed on-chip oscillator is reflected in the CGC
			// option-byte value checked below.
			select(system, "highSpeedOcCombOpt", "16");
			IAllocatableOptionSource p52 = options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT5", "P2"));
			select(p52, "UseStatus", "Out");
			select(p52, "Output1", "Output1Use");
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			select(wdt, "overflowTime", "overflowTime13");
			select(wdt, "enableIntervalInterrupt", "check");
			select(wdt, "priority", "Level1");
			// Option-byte globals are read only inside this try, right after generation.
			try (PeripheralJobs.GeneratedGlobals globals = new PeripheralJobs.GeneratedGlobals()) {
				jobs.devices.generate(cg, project);
				// 0x80 interval interrupt, 0x60 window 100 %, 0x0A 2^13/fIL, 0x10, 0x01 enabled in HALT/STOP
				assertEquals("FB", globals.value("UserOptByteValue_WDT"));
				assertEquals("E9", globals.value("UserOptByteValue_CGC"));
			}
			// The comparison is exact and ordered, so an extra, missing or renamed generated file
			// fails this job.
			assertEquals(List.of("r_cg_cgc.c", "r_cg_cgc.h", "r_cg_cgc_user.c", "r_cg_intp.c", "r_cg_intp.h", "r_cg_intp_user.c",
					"r_cg_macrodriver.h", "r_cg_main.c",
					"r_cg_port.c", "r_cg_port.h", "r_cg_port_user.c", "r_cg_systeminit.c", "r_cg_userdefine.h",
					"r_cg_wdt.c", "r_cg_wdt.h", "r_cg_wdt_user.c"), DeviceJobs.generatedFiles(project));
			has(read(project, "r_cg_systeminit.c"), "    R_CGC_Create();", "    R_PORT_Create();", "    R_WDT_Create();");
			has(read(project, "r_cg_main.c"), "void main(void)");
			has(read(project, "r_cg_cgc.c"), "    MCM0 = 0U;      /* selects the high-speed on-chip oscillator clock (fIH) as the main system clock */");
			String port = read(project, "r_cg_port.c");
			// Making P52 an output with initial level 1 is expected as P5 bit 2 set, PM5 bit 2
			// cleared, and PFSEG06 switched to port while PFSEG07 stays a segment.
			has(port, "    P5 = _04_Pn2_OUTPUT_1;", "    PFSEG0 = _80_PFSEG07_SEG | _00_PFSEG06_PORT;",
					"    PM5 = _63_PM5_DEFAULT | _01_PMn0_NOT_USE | _02_PMn1_NOT_USE | _00_PMn2_MODE_OUTPUT | _08_PMn3_NOT_USE"
							+ " | _10_PMn4_NOT_USE | _20_PMn5_NOT_USE | _40_PMn6_NOT_USE | _80_PMn7_NOT_USE;");
			has(read(project, "r_cg_port.h"), "#define _00_PFSEG06_PORT        (0x00U) /* used the P52 pin as port (other than segment output) */");
			// Priority Level1 is expected as WDTIPR1 = 0 and WDTIPR0 = 1.
			has(read(project, "r_cg_wdt.c"), "    WDTIPR1 = 0U;", "    WDTIPR0 = 1U;");
			has(read(project, "r_cg_wdt_user.c"), "#pragma interrupt r_wdt_interrupt(vect=INTWDTI)");
		});
	}

	/** LLVM: the L13 general files; the vector table names the watchdog handler. */
	public void projectLLVM() throws Exception {
		inProject("l13_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, PeripheralJobs.WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			select(wdt, "enableIntervalInterrupt", "check");
			jobs.devices.generate(cg, project);
			List<String> files = DeviceJobs.generatedFiles(project);
			// Only presence is checked here, unlike the exact list used for CC-RL.
			for (String file : new String[] { "r_cg_hardware_setup.c", "r_cg_inthandler.c", "r_cg_interrupt_handlers.h",
					"r_cg_vector_table.c", "start.S", "r_cg_wdt.c" }) {
				assertTrue(files.contains(file), file + " in " + files);
			}
			// The watchdog handler fills the INTWDTI slot, while unused vectors such as INTLCD
			// stay on R_Dummy.
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0004 INTWDTI */ r_wdt_interrupt,",
					"    /* 0x004E INTLCD */ R_Dummy,");
			has(read(project, "r_cg_hardware_setup.c"), "    R_WDT_Create();");
		});
	}

	/** The key interrupt of the L13, a component of its own generated into r_cg_key (CC-RL and LLVM). */
	public void keyInterrupt() throws Exception {
		for (String type : new String[] { DeviceJobs.CCRL_PROJECT_TYPE, DeviceJobs.LLVM_PROJECT_TYPE }) {
			boolean llvm = type == DeviceJobs.LLVM_PROJECT_TYPE;
			inProject(llvm ? "l13_key_llvm" : "l13_key_ccrl", type, (cg, project) -> {
				IConfiguration key = jobs.configuration(cg, KEY);
				// The key interrupt starts unused; checking a KRn pin is what switches it on.
				assertFalse(key.getInuse());
				IAllocatableOptionSource kr = options(key);
				select(kr, "kr4", "check");
				select(kr, "kr7", "check");
				select(kr, "interruptflag", "used");
				select(kr, "detectedge", "rising");
				select(kr, "priority", "Level2");
				assertTrue(key.getInuse());
				jobs.devices.generate(cg, project);
				// Priority Level2 is expected as KRPR1 = 1 and KRPR0 = 0. KR4 is expected as input
				// (PM7 bit 4) and off its segment function; KR4 and KR7 become bits 0x10 and 0x80
				// of KRM0.
				has(read(project, "r_cg_key.c"), "    KRPR1 = 1U;", "    KRPR0 = 0U;", "    /* Set KR4 pin */",
						"    PFSEG2 &= 0xFEU;", "    PM7 |= 0x10U;", "    /* Set KR7 pin */",
						"    KRCTL = _80_KR_FLAG_USED | _01_KR_RISING_EDGE;",
						"    KRM0 = _10_KR4_SIGNAL_DETECT_ON | _80_KR7_SIGNAL_DETECT_ON;");
				has(read(project, "r_cg_key.h"), "void R_KEY_Start(void);");
				String user = read(project, "r_cg_key_user.c");
				if (llvm) {
					has(user, "void r_key_interrupt(void)");
					has(read(project, "r_cg_vector_table.c"), "    /* 0x003A INTKR */ r_key_interrupt,");
					has(read(project, "r_cg_hardware_setup.c"), "    R_KEY_Create();");
				} else {
					has(user, "#pragma interrupt r_key_interrupt(vect=INTKR)", "static void __near r_key_interrupt(void)");
					has(read(project, "r_cg_systeminit.c"), "    R_KEY_Create();");
				}
			});
		}
	}

	/** CC-RL: the LCD controller with internal boosting, 4 time slices and two segment pins. */
	public void lcdController() throws Exception {
		inProject("l13_lcd", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IConfiguration lcd = jobs.configuration(cg, LCD);
			assertFalse(lcd.getInuse());
			IAllocatableOptionSource options = options(lcd);
			select(options, "operationSetting", "used");
			select(options, "driveVoltageGenerator", "internalBoosting");
			select(options, "vlc0Voltage", "voltage3_30");
			select(options, "seg6", "check");
			select(options, "seg12", "check");
			select(options, "lcdclSelect", "fSUB_256");
			jobs.devices.generate(cg, project);
			// Internal boosting and the fSUB/256 clock are expected in LCDM0, LCDC0 and VLCG.
			// Checking SEG6 and SEG12 sets their PFSEG bits and their port pins to output low.
			has(read(project, "r_cg_lcd.c"), "    LCDM0 = _40_LCD_VOLTAGE_MODE_INTERNAL | _00_LCD_DISPLAY_WAVEFORM_A | _0D_LCD_DISPLAY_MODE1;",
					"    LCDC0 = _07_LCD_CLOCK_FSUB_FIL_8;", "    VLCG = _06_LCD_BOOST_VOLTAGE_110V;",
					"    PFSEG0 |= 0x40U;", "    PFSEG1 |= 0x10U;", "    P5 &= 0xFBU;", "    PM7 &= 0xFEU;",
					"void R_LCD_Set_VoltageOn(void)");
			has(read(project, "r_cg_lcd.h"), "void R_LCD_Start(void);");
			has(read(project, "r_cg_systeminit.c"), "    R_LCD_Create();");
		});
	}

	// =============================================================================================
	// rules

	/** The LCD clock texts follow the source clock and divider; a divider giving a frame frequency out of range is not offered. */
	public void lcdClockFollowsTheSettings() throws Exception {
		inProject("l13_lcdclock", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			Allocatable lcd = allocatable(jobs.configuration(cg, LCD));
			IAllocatableOptionSource options = options(lcd);
			// Options of segments the package lacks are absent, so getOption returns null instead
			// of a disabled option.
			assertEquals(null, options.getOption("seg4"), "SEG4 is not on the 64-pin L13");
			select(options, "operationSetting", "used");
			// fSUB is stopped by default, so the source clock text reads 0 until the subsystem
			// clock is enabled.
			assertEquals("0", input(options, "sourceClockText", "sourceClockValue"), "fSUB stopped");
			select(system(jobs, cg), "subSysClockOpt", "enable");
			assertEquals("32.768", input(options, "sourceClockText", "sourceClockValue"));
			assertEquals("256", input(options, "lcdclText", "lcdclTextValue"));
			// With fSUB at 32.768 kHz the divider 32 is not offered, while 64 stays enabled.
			assertFalse(options.getOption("lcdclSelect").getItem("fSUB_32").getEnabled());
			assertTrue(options.getOption("lcdclSelect").getItem("fSUB_64").getEnabled());
			select(options, "displayMode", "staticMode");
			assertEquals("_00_LCD_DISPLAY_STATIC", tag(lcd, "DISPLAYMODE"));
			// Switching the source to fMAIN changes the text to the 24000 kHz main clock.
			select(options, "sourceClockSelect", "fMAIN");
			assertEquals("24000", input(options, "sourceClockText", "sourceClockValue"));
		});
	}


	/** KR1-KR3 are not on the 64-pin L13, nor KR8/KR9; the key interrupt is used while one KRn is checked. */
	public void keyInputsOfThePackage() throws Exception {
		inProject("l13_keys", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			Allocatable key = allocatable(jobs.configuration(cg, KEY));
			IAllocatableOptionSource kr = options(key);
			// Key inputs the package lacks have no option at all.
			for (String masked : new String[] { "kr1", "kr2", "kr3", "kr8", "kr9" }) {
				assertEquals(null, kr.getOption(masked), masked);
			}
			// Checking KR0 alone sets its KRM0 bit, and the edge tag defaults to falling.
			select(kr, "kr0", "check");
			assertEquals("_01_KR0_SIGNAL_DETECT_ON", tag(key, "KRM0"));
			assertEquals("_00_KR_FALLING_EDGE", tag(key, "KREG"));
			// Unchecking the only checked KRn puts the key interrupt out of use again.
			select(kr, "kr0", "uncheck");
			assertFalse(key.getInuse());
		});
	}


	/** The clock texts beside the L13 combos follow the chosen clocks; fCLK goes out in MHz. */
	public void clockTextsFollowTheClock() throws Exception {
		inProject("l13_clock", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			IAllocatableOptionSource system = system(jobs, cg);
			// The text gives fCLK in kHz and the output socket in MHz: 24000 and 24.0, then 6000
			// and 6.0 after choosing the 6 MHz oscillator.
			assertEquals("24000", input(system, "cpuPeripheralOptText", "cpuPeripheralOptDynamic"));
			assertEquals(24.0, system.getOutputSocket("fCLK").getValue());
			select(system, "highSpeedOcCombOpt", "6");
			assertEquals("6000", input(system, "cpuPeripheralOptText", "cpuPeripheralOptDynamic"));
			assertEquals(6.0, system.getOutputSocket("fCLK").getValue());
			// fCLK from fMX while fMAIN is fIH runs no clock: the page flags the selection
			select(system, "cpuPeripheralOpt", "fmx");
			assertEquals(0.0, system.getOutputSocket("fCLK").getValue());
			assertEquals(SeverityType.ERROR, system.getOption("cpuPeripheralOpt").getItem("fmx")
					.getAdapter(IItemIssueChecker.class).getIssue().getType());
			select(system, "cpuPeripheralOpt", "fih");
			// The RTC text reads 32.768 for the subsystem-clock choice and 15 for rtcCmbOpt1,
			// whose RTCCLK tag selects fIL.
			assertEquals("32.768", input(system, "rtcCmbOptText", "dynamicItem1"));
			select(system, "rtcCmbOpt", "rtcCmbOpt1");
			assertEquals("15", input(system, "rtcCmbOptText", "dynamicItem1"));
			assertEquals("_10_CGC_RTC_IT_LCD_CLK_FIL", tag(allocatable(jobs.configuration(cg, PeripheralJobs.SYSTEM)), "RTCCLK"));
		});
	}

	/** The overflow time is 2^n/fIL of the chosen item; the WDT is used only while switched on. */
	public void watchdogOverflowTime() throws Exception {
		inProject("l13_wdt", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			Allocatable wdt = allocatable(jobs.configuration(cg, PeripheralJobs.WDT));
			IAllocatableOptionSource options = options(wdt);
			assertFalse(wdt.getInuse());
			// By the rule 2^n/fIL with fIL shown as 15 on the clock page, 2^16 / 15 = 4369.07 for
			// the default and 2^9 / 15 = 34.13 for overflowTime9.
			assertEquals("4369.07", input(options, "overflowTimeValue", "overflowValue"));
			select(options, "overflowTime", "overflowTime9");
			assertEquals("34.13", input(options, "overflowTimeValue", "overflowValue"));
			// The watchdog counts as in use only after its operation setting is switched to used,
			// not when the overflow time changes.
			select(options, "watchdogTimerOperationSetting", "used");
			assertTrue(wdt.getInuse());
		});
	}

	/** A port pin with an LCD segment output is written as segment output until it is used as a port. */
	public void portSegmentPins() throws Exception {
		inProject("l13_port", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project) -> {
			Allocatable port = allocatable(jobs.configuration(cg, PeripheralJobs.PORT));
			// With no port use, P70, P71 and P72 are written as segment outputs in PFSEG1: bits
			// 0x10, 0x08 and 0x01.
			assertEquals("    PFSEG1 = _10_PFSEG12_SEG | _08_PFSEG11_SEG | _01_PFSEG08_SEG;", tag(port, "PFSEG1"));
			IAllocatableOptionSource p70 = options(pin(jobs.configuration(cg, PeripheralJobs.PORT), "PORT7", "P0"));
			// Using P70 as an input turns PFSEG12 to port; it stays a port after the pin is set
			// back to unused but given a pull-up.
			select(p70, "UseStatus", "In");
			assertEquals("    PFSEG1 = _00_PFSEG12_PORT | _08_PFSEG11_SEG | _01_PFSEG08_SEG;", tag(port, "PFSEG1"));
			select(p70, "UseStatus", "Unuse");
			select(p70, "Pullup", "PullupUse");
			assertTrue(tag(port, "PFSEG1").contains("_00_PFSEG12_PORT"));
			// P71 has no child in the port tree of this package, so pinOrNull returns null.
			assertEquals(null, pinOrNull(jobs.configuration(cg, PeripheralJobs.PORT), "PORT7", "P1"), "P71 is not on the 64-pin L13");
		});
	}

	static Allocatable pinOrNull(IConfiguration port, String channel, String pin) {
		// Walks the port tree by channel and then by pin name. The pin lookup yields null for a
		// missing pin, while a missing channel ends in a NullPointerException.
		return allocatable(port).getChild(channel).getChild(pin);
	}
}
