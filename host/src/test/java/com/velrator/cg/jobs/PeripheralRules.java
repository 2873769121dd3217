package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.PORT;
import static com.velrator.cg.jobs.PeripheralJobs.SYSTEM;
import static com.velrator.cg.jobs.PeripheralJobs.WDT;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.pin;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.code.IConfigurationFileSource;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.core.content.ContentUtility;
import com.velrator.cg.core.content.Global;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.service.problem.IProblem;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the rules the calculators, sockets and option bytes of the clock
 * generator, port and watchdog timer components rest on, each through the component's own
 * allocatable in a fresh RL78/G13 (R5F100LE) CC-RL project.
 */
public class PeripheralRules {

	private final PeripheralJobs jobs = new PeripheralJobs();

	/** A check on a freshly created and loaded project. */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	private void inProject(String name, Check check) throws Exception {
		IProject project = DeviceJobs.createWithPGSetting("rule_" + name, DeviceJobs.CCRL_PROJECT_TYPE);
		ICGProject cg = jobs.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	private IAllocatableOptionSource system(ICGProject cg) {
		return options(jobs.configuration(cg, SYSTEM));
	}

	private static Object output(IAllocatableOptionSource options, String key) {
		assertNotNull(options.getOutputSocket(key), key);
		return options.getOutputSocket(key).getValue();
	}

	private static void input(IAllocatableOptionSource options, String optionId, String itemId, String input) {
		IItem item = options.getOption(optionId).getItem(itemId);
		assertNotNull(item, optionId + "/" + itemId);
		item.setInput(input);
	}

	private static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		IItem item = options.getOption(optionId).getItem(itemId);
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		assertNotNull(checker, optionId + "/" + itemId);
		return checker.getIssue();
	}

	/** The option-byte globals a configuration's file source hands to the toolchain. */
	private static String optionByte(ICGProject cg, IConfiguration configuration, String key) {
		IConfigurationFileSource source = configuration.getAdapter(IConfigurationFileSource.class);
		assertNotNull(source, configuration.getName());
		source.initialize(ContentUtility.createGenerateSetting(cg));
		assertTrue(source.generateGlobals(), configuration.getName() + " in use");
		String value = null;
		for (Global global : source.getGlobals()) {
			if (PeripheralJobs.OPTION_BYTES.equals(global.getNamespace()) && key.equals(global.getKey())) {
				assertNull(value, key + " twice");
				value = global.getValue();
			}
		}
		assertNotNull(value, key);
		return value;
	}

	// =============================================================================================
	// clock generator: the fCLK output socket and the frequency calculators

	/** fCLK is the HOCO frequency while fIH is the main system clock. */
	public void fclkIsTheHocoFrequency() throws Exception {
		inProject("fclk_fih", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			assertEquals(32.0, output(system, "fCLK"));
			select(system, "highSpeedOcCombOpt", "24");
			assertEquals(24.0, output(system, "fCLK"));
			assertEquals(24.0, output(system, "fIH"));
		});
	}

	/** fCLK is the entered X1 frequency while fMX is the main system clock. */
	public void fclkIsTheX1Frequency() throws Exception {
		inProject("fclk_fmx", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			select(system, "mainSysClockSetting", "fmx");
			input(system, "hscFreq", "hscFreqTxt", "10");
			assertEquals(10.0, output(system, "fCLK"));
			assertEquals(10.0, output(system, "fMAIN"));
			// the HOCO frequency does not reach fCLK any more
			select(system, "highSpeedOcCombOpt", "16");
			assertEquals(10.0, output(system, "fCLK"));
		});
	}

	/** An X1 frequency outside 1..20 MHz is an out-of-range issue and fCLK keeps its last value. */
	public void fmxOutOfRangeKeepsFclk() throws Exception {
		inProject("fclk_range", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			select(system, "mainSysClockSetting", "fmx");
			input(system, "hscFreq", "hscFreqTxt", "12");
			assertFalse(issue(system, "hscFreq", "hscFreqTxt") instanceof OutRangeIssue);
			assertEquals(12.0, output(system, "fCLK"));
			input(system, "hscFreq", "hscFreqTxt", "25");
			assertTrue(issue(system, "hscFreq", "hscFreqTxt") instanceof OutRangeIssue,
					String.valueOf(issue(system, "hscFreq", "hscFreqTxt")));
			assertEquals(12.0, output(system, "fCLK"));
		});
	}

	/** The highest X1 frequency follows the operation mode (20 MHz at 2.7 V, 16 MHz at 2.4 V). */
	public void fmxRangeFollowsTheOperationMode() throws Exception {
		inProject("fmx_mode", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			select(system, "mainSysClockSetting", "fmx");
			select(system, "operModeSetting", "operModeBtn27Opt");
			input(system, "hscFreq", "hscFreqTxt", "18");
			assertFalse(issue(system, "hscFreq", "hscFreqTxt") instanceof OutRangeIssue);
			select(system, "operModeSetting", "operModeBtn24Opt");
			assertTrue(issue(system, "hscFreq", "hscFreqTxt") instanceof OutRangeIssue,
					String.valueOf(issue(system, "hscFreq", "hscFreqTxt")));
			input(system, "hscFreq", "hscFreqTxt", "16");
			assertFalse(issue(system, "hscFreq", "hscFreqTxt") instanceof OutRangeIssue);
		});
	}

	/** fCLK is fSUB (32.768 kHz, in MHz) when the CPU runs on the subsystem clock. */
	public void fclkIsTheSubsystemClock() throws Exception {
		inProject("fclk_fsub", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			select(system, "subSysClockOpt", "enable");
			select(system, "cpuPeripheralOpt", "cpuPeripheralOpt32768");
			assertEquals(0.032768, (Double) output(system, "fCLK"), 1e-9);
			select(system, "cpuPeripheralOpt", "cpuPeripheralOptDynamic");
			assertEquals(32.0, output(system, "fCLK"));
		});
	}

	/** RTCLPC is 1 while the subsystem clock runs and is supplied in STOP/HALT mode, else 0. */
	public void rtclpcFollowsTheSubsystemClock() throws Exception {
		inProject("rtclpc", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			assertEquals(Integer.valueOf(0), output(system, "RTCLPC"));
			select(system, "subSysClockOpt", "enable");
			assertEquals(Integer.valueOf(1), output(system, "RTCLPC"));
			select(system, "sybsystemClockCmb", "stopsSupply");
			assertEquals(Integer.valueOf(0), output(system, "RTCLPC"));
			select(system, "sybsystemClockCmb", "enablesSupply");
			assertEquals(Integer.valueOf(1), output(system, "RTCLPC"));
		});
	}

	/** fCLK reaches the watchdog timer's fCLK input socket. */
	public void fclkReachesTheWatchdogTimer() throws Exception {
		inProject("fclk_wdt", (cg, project) -> {
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			IAllocatableOptionSource system = system(cg);
			select(system, "highSpeedOcCombOpt", "8");
			assertEquals(8.0, wdt.getInputSocket("fCLK").getValue());
			select(system, "mainSysClockSetting", "fmx");
			input(system, "hscFreq", "hscFreqTxt", "20");
			assertEquals(20.0, wdt.getInputSocket("fCLK").getValue());
		});
	}

	/** The fCLK choice shows the main clock in kHz and its source. */
	public void cpuClockItemShowsTheMainClock() throws Exception {
		inProject("fclk_item", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			IItem dynamic = system.getOption("cpuPeripheralOpt").getItem("cpuPeripheralOptDynamic");
			select(system, "highSpeedOcCombOpt", "24");
			assertEquals("24000 (fIH)", dynamic.getInput().replace(".00", ""));
			select(system, "mainSysClockSetting", "fmx");
			input(system, "hscFreq", "hscFreqTxt", "10");
			assertEquals("10000 (fMX)", dynamic.getInput().replace(".00", ""));
		});
	}

	/** The X1 stabilization times are 2^n/fX. */
	public void stabilizationTimesFollowFx() throws Exception {
		inProject("stable", (cg, project) -> {
			IAllocatableOptionSource system = system(cg);
			select(system, "mainSysClockSetting", "fmx");
			input(system, "hscFreq", "hscFreqTxt", "16");
			IItem stable8 = system.getOption("highSpeedSysClockComboOpt").getItem("stable_8");
			IItem stable18 = system.getOption("highSpeedSysClockComboOpt").getItem("stable_18");
			assertEquals("16(2^8/fX)", stable8.getInput());
			assertEquals("16384(2^18/fX)", stable18.getInput());
			input(system, "hscFreq", "hscFreqTxt", "5");
			assertEquals("51.2(2^8/fX)", stable8.getInput());
			assertEquals("52428.8(2^18/fX)", stable18.getInput());
		});
	}

	/** Option byte 000C2H in high-speed main mode: CMODE = 11, FRQSEL of the HOCO frequency. */
	public void optionByteC2HighSpeedMode() throws Exception {
		inProject("c2_hs", (cg, project) -> {
			IConfiguration clock = jobs.configuration(cg, SYSTEM);
			assertEquals("E8", optionByte(cg, clock, "UserOptByteValue_CGC"));
			select(options(clock), "highSpeedOcCombOpt", "24");
			assertEquals("E0", optionByte(cg, clock, "UserOptByteValue_CGC"));
		});
	}

	/** Option byte 000C2H in low-speed main mode: CMODE = 10. */
	public void optionByteC2LowSpeedMode() throws Exception {
		inProject("c2_ls", (cg, project) -> {
			IConfiguration clock = jobs.configuration(cg, SYSTEM);
			select(options(clock), "operModeSetting", "operModeBtn18Opt");
			select(options(clock), "highSpeedOcCombOpt", "8");
			assertEquals("AA", optionByte(cg, clock, "UserOptByteValue_CGC"));
		});
	}

	/** Option byte 000C2H in low-voltage main mode: CMODE = 00. */
	public void optionByteC2LowVoltageMode() throws Exception {
		inProject("c2_lv", (cg, project) -> {
			IConfiguration clock = jobs.configuration(cg, SYSTEM);
			select(options(clock), "operModeSetting", "operModeBtn16Opt");
			select(options(clock), "highSpeedOcCombOpt", "4");
			assertEquals("2B", optionByte(cg, clock, "UserOptByteValue_CGC"));
		});
	}

	// =============================================================================================
	// watchdog timer: option byte 000C0H and the overflow times

	private void wdtOptionByte(String name, String expected, String... selections) throws Exception {
		inProject(name, (cg, project) -> {
			IConfiguration wdt = jobs.configuration(cg, WDT);
			select(options(wdt), "watchdogTimerOperationSetting", "used");
			for (int i = 0; i < selections.length; i += 2) {
				select(options(wdt), selections[i], selections[i + 1]);
			}
			assertEquals(expected, optionByte(cg, wdt, "UserOptByteValue_WDT"));
		});
	}

	/** WDTON set, WINDOW = 11 (100 %), WDCS = 111 (2^16/fIL), WDSTBYON set. */
	public void wdtOptionByteDefaults() throws Exception {
		wdtOptionByte("wdt_default", "7F");
	}

	/** WINDOW = 10 for a 75 % window open period. */
	public void wdtOptionByteWindow75() throws Exception {
		wdtOptionByte("wdt_w75", "5F", "windowOpenPeriod", "windowseventyfive");
	}

	/** WINDOW = 01 for a 50 % window open period. */
	public void wdtOptionByteWindow50() throws Exception {
		wdtOptionByte("wdt_w50", "3F", "windowOpenPeriod", "windowfifty");
	}

	/** Stopped in HALT/STOP: WDSTBYON clear and the window forced to 100 %. */
	public void wdtOptionByteStoppedInHaltStop() throws Exception {
		wdtOptionByte("wdt_stop", "7E", "windowOpenPeriod", "windowfifty", "operationInModeSetting", "stopped");
	}

	/** WDTINT set for the interval interrupt. */
	public void wdtOptionByteIntervalInterrupt() throws Exception {
		wdtOptionByte("wdt_int", "FF", "enableIntervalInterrupt", "check");
	}

	/** WDCS2-0 is the overflow time's code (2^6/fIL: 000, 2^13/fIL: 101). */
	public void wdtOptionByteOverflowTime() throws Exception {
		wdtOptionByte("wdt_ovf6", "71", "overflowTime", "overflowTime6");
		wdtOptionByte("wdt_ovf13", "7B", "overflowTime", "overflowTime13");
	}

	/** The overflow times are named 2^n/fIL with the fIL of the clock generator. */
	public void overflowTimesFollowFil() throws Exception {
		inProject("wdt_fil", (cg, project) -> {
			IAllocatableOptionSource wdt = options(jobs.configuration(cg, WDT));
			select(wdt, "watchdogTimerOperationSetting", "used");
			IItem time9 = wdt.getOption("overflowTime").getItem("overflowTime9");
			input(system(cg), "fiLFreq", "fiLFreqTxt", "15");
			assertEquals("34.13 ms (2^9/fIL)", time9.getName());
			input(system(cg), "fiLFreq", "fiLFreqTxt", "16");
			assertEquals(16.0, wdt.getInputSocket("fIL").getValue());
			assertEquals("32.00 ms (2^9/fIL)", time9.getName());
		});
	}

	// =============================================================================================
	// port: pin direction, registers of the pins a port has, pull-up socket

	/** PMn bit: 0 for an output, 1 for an input, "not used" otherwise; Pn: the output latch. */
	public void portModeFollowsPinDirection() throws Exception {
		inProject("port_pm", (cg, project) -> {
			IConfiguration port = jobs.configuration(cg, PORT);
			select(options(pin(port, "PORT1", "P0")), "UseStatus", "Out");
			select(options(pin(port, "PORT1", "P1")), "UseStatus", "In");
			select(options(pin(port, "PORT7", "P2")), "UseStatus", "Out");
			jobs.devices.generate(cg, project);
			String c = PeripheralJobs.read(project, "r_cg_port.c");
			assertTrue(c.contains("    PM1 = _00_PMn0_MODE_OUTPUT | _02_PMn1_MODE_INPUT | _04_PMn2_NOT_USE"), c);
			assertTrue(c.contains("    PM7 = _01_PMn0_NOT_USE | _02_PMn1_NOT_USE | _00_PMn2_MODE_OUTPUT | "), c);
			assertTrue(c.contains("    P1 = _00_Pn0_OUTPUT_0;"), c);
			assertTrue(c.contains("    P7 = _00_Pn2_OUTPUT_0;"), c);
		});
	}

	/**
	 * Input-only pins (P121-P124, P137) cannot be outputs and the output-only P130 cannot be an
	 * input; they have no port mode bit, so PM12 holds only P120 and there is no PM13.
	 */
	public void onlyBidirectionalPinsHavePortModeBits() throws Exception {
		inProject("port_io", (cg, project) -> {
			IConfiguration port = jobs.configuration(cg, PORT);
			assertNull(options(pin(port, "PORT12", "P1")).getOption("UseStatus").getItem("Out"));
			assertNotNull(options(pin(port, "PORT12", "P1")).getOption("UseStatus").getItem("In"));
			assertNull(options(pin(port, "PORT13", "P0")).getOption("UseStatus").getItem("In"));
			assertNotNull(options(pin(port, "PORT13", "P0")).getOption("UseStatus").getItem("Out"));
			select(options(pin(port, "PORT12", "P0")), "UseStatus", "In");
			jobs.devices.generate(cg, project);
			String c = PeripheralJobs.read(project, "r_cg_port.c");
			assertTrue(c.contains("    PM12 = _FE_PM12_DEFAULT | _01_PMn0_MODE_INPUT | _20_PMn5_NOT_USE"
					+ " | _40_PMn6_NOT_USE | _80_PMn7_NOT_USE;"), c);
			assertFalse(c.contains("PM13"), c);
			assertFalse(c.matches("(?s).*[=|] -1[ ;].*"), c);
		});
	}

	/** Pull-up only where the pin has the resistor; the pulled-up pins reach the clock generator. */
	public void pullUpPinsArePublished() throws Exception {
		inProject("port_pu", (cg, project) -> {
			IConfiguration port = jobs.configuration(cg, PORT);
			assertNull(options(pin(port, "PORT2", "P0")).getOption("Pullup"), "P20 has no pull-up resistor");
			// P40 is pulled up by default (it is the TOOL0 pin of on-chip debugging)
			assertEquals("P40", output(options(port), "CheckedPullUp"));
			IAllocatableOptionSource p10 = options(pin(port, "PORT1", "P0"));
			select(p10, "UseStatus", "In");
			select(p10, "Pullup", "PullupUse");
			assertEquals("P10,P40", output(options(port), "CheckedPullUp"));
			assertEquals("P10,P40", system(cg).getInputSocket("CheckedPullUp").getValue());
			jobs.devices.generate(cg, project);
			String c = PeripheralJobs.read(project, "r_cg_port.c");
			assertTrue(c.contains("    PU1 = _01_PUn0_PULLUP_ON;"), c);
		});
	}

	private static List<String> problems(IConfiguration configuration) {
		IConfigurationProblemChecker checker = configuration.getAdapter(IConfigurationProblemChecker.class);
		assertNotNull(checker, configuration.getName());
		checker.clean();
		checker.check();
		List<String> result = new ArrayList<String>();
		for (IProblem problem : checker.getProblems()) {
			result.add(problem.getDescription());
		}
		return result;
	}

	/** A port pin used as I/O conflicts with the clock pin on it while the clock uses that pin. */
	public void portPinConflictsWithTheX1Oscillator() throws Exception {
		inProject("port_x1", (cg, project) -> {
			IConfiguration port = jobs.configuration(cg, PORT);
			IConfiguration clock = jobs.configuration(cg, SYSTEM);
			select(options(pin(port, "PORT12", "P1")), "UseStatus", "In");
			assertEquals(List.of(), problems(port));

			// X1 oscillation takes X1 (P121) and X2 (P122)
			select(system(cg), "mainSysClockSetting", "fmx");
			assertEquals(List.of("Pin function P121 of Port conflicts with pin function X1 of Clock Generator."),
					problems(port));
			assertEquals(List.of("Pin function X1 of Clock Generator conflicts with pin function P121 of Port."),
					problems(clock));

			// an external clock takes only EXCLK (P122)
			select(system(cg), "hsscSettingRdoOpt", "externalClockInputBtnOpt");
			assertEquals(List.of(), problems(port));
			assertEquals(List.of(), problems(clock));
		});
	}
}
