/*
 * Drives the RTC component of a freshly created project through its option items, then checks both
 * the generated driver text and the values its page derives. Each job goes through inProject. It
 * creates and loads the project and can first switch the system configuration to a running
 * subsystem clock feeding the RTC. It then hands the RTC options to a Check and unloads the
 * project in a finally block. The helpers read state back: issue asks an item's issue checker, tag
 * reads an effective tag of the allocatable, and contains matches generated text with either line
 * ending.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.SYSTEM;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.tag.IAllocatableTagSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the real-time clock of an RL78/G13 (R5F100LE) project, set through its own
 * allocatable and options, generated for CC-RL and LLVM, and the rules its page computes.
 */
public class RtcJobs {

	/**
	 * Component id used both to find the RTC configuration and, through options, its option
	 * source.
	 */
	static final String RTC = "com.velrator.cg.components.rl78.rtc";

	/**
	 * Gives device loading and generation through devices, and configuration lookup.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	/**
	 * Body of a job, run while the project is loaded; it receives the RTC option source already
	 * resolved.
	 */
	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource rtc) throws Exception;
	}

	/** A fresh project of the toolchain, its RTC clock fIL (the default) or the running subsystem clock. */
	private void inProject(String name, String projectType, boolean subsystemClock, Check check) throws Exception {
		// The prefix gives each job a project of its own name, e.g. rtc_ccrl.
		IProject project = DeviceJobs.createWithPGSetting("rtc_" + name, projectType);
		ICGProject cg = jobs.devices.load(project);
		try {
			// Both system options are needed. Choosing the 32768 source while the subsystem clock
			// is disabled leaves fRTC at 0 with an issue on Used, as clockSourceDecidesTheSettings
			// shows.
			if (subsystemClock) {
				IAllocatableOptionSource system = options(jobs.configuration(cg, SYSTEM));
				select(system, "subSysClockOpt", "enable");
				select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			}
			// The RTC options are fetched after the system changes, so the check sees the settings
			// those changes enabled.
			check.run(cg, project, options(jobs.configuration(cg, RTC)));
		} finally {
			// Unloading in finally keeps a failed assertion from leaving the project loaded.
			CGProjectManager.unloadProject(project);
		}
	}

	private static void input(IAllocatableOptionSource options, String optionId, String input) {
		// Date and time fields take their text through the item named dynamic, in the forms the
		// jobs use: M/D/YYYY, H:M:S or H:M.
		options.getOption(optionId).getItem("dynamic").setInput(input);
	}

	private static IIssue issue(IAllocatableOptionSource options, String optionId, String itemId) {
		IItem item = options.getOption(optionId).getItem(itemId);
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		// Fails with the option/item path when the item has no issue checker, so a null return
		// means no issue rather than no checker.
		assertNotNull(checker, optionId + "/" + itemId);
		return checker.getIssue();
	}

	private static String tag(IAllocatableOptionSource options, String id) {
		IAllocatableTagSource tags = options.getAllocatable().getAdapter(IAllocatableTagSource.class);
		// A tag that is not in effect fails here with its id instead of returning its value.
		assertTrue(tags.getTag(id).getEffective(), id);
		return tags.getTag(id).getValue();
	}

	private static boolean contains(String text, String lines) {
		// The expected block is tried as written and again with every LF turned into CRLF, so
		// generated files with either line ending match.
		return text.contains(lines) || text.contains(lines.replace("\n", "\r\n"));
	}

	// =============================================================================================
	// jobs

	/** CC-RL: clock, initial date and time, alarm, constant-period interrupt and 1 Hz output. */
	public void realTimeClockCCRL() throws Exception {
		inProject("ccrl", DeviceJobs.CCRL_PROJECT_TYPE, true, (cg, project, rtc) -> {
			IConfiguration configuration = jobs.configuration(cg, RTC);
			// The configuration counts as in use only once the operation setting is Used.
			assertFalse(configuration.getInuse());
			select(rtc, "rtcOperationSetting", "used");
			assertTrue(configuration.getInuse());
			select(rtc, "hourmode", "12hour");
			select(rtc, "setinitvalue", "check");
			input(rtc, "initdate", "3/15/2025");
			input(rtc, "inittime", "13:45:30");
			select(rtc, "enable1hzout", "check");
			select(rtc, "alarmdetect", "check");
			select(rtc, "alarminit", "check");
			select(rtc, "monday", "check");
			select(rtc, "friday", "check");
			// Alarm time is H:M, so 7:5 becomes ALARMWH 0x07 and ALARMWM 0x05 below.
			input(rtc, "alarminittime", "7:5");
			select(rtc, "alarmint", "check");
			select(rtc, "constperiodint", "check");
			select(rtc, "period", "per1m");
			// Level1 appears as RTCPR1 = 0 and RTCPR0 = 1 in the first expected block.
			select(rtc, "priority", "Level1");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_rtc.c");
			assertTrue(contains(c, "    RTCPR1 = 0U;\n    RTCPR0 = 1U;\n"
					+ "    RTCC0 = _00_RTC_12HOUR_SYSTEM | _20_RTC_RTC1HZ_ENABLE | _03_RTC_INTRTC_MINUTE;\n"), c);
			// 15 March 2025 was a Saturday; 13 h in the 12-hour system is 1 p.m. (0x21)
			assertTrue(contains(c, "    SEC = 0x30U;\n    MIN = 0x45U;\n    HOUR = 0x21U;\n    WEEK = 0x06U;\n"
					+ "    DAY = 0x15U;\n    MONTH = 0x03U;\n    YEAR = 0x25U;\n"), c);
			// Monday is bit 1 and Friday bit 5, giving ALARMWW 0x22.
			assertTrue(contains(c, "    WALIE = 1U;\n    ALARMWM = 0x05U;\n    ALARMWH = 0x07U;\n    ALARMWW = 0x22U;\n"), c);
			assertTrue(c.contains("PM3"), "RTC1HZ pin (P30) set up: " + c);
			String user = read(project, "r_cg_rtc_user.c");
			assertTrue(user.contains("#pragma interrupt r_rtc_interrupt(vect=INTRTC)"), user);
			assertTrue(user.contains("void r_rtc_callback_alarm(void)"), user);
			assertTrue(user.contains("void r_rtc_callback_constperiod(void)"), user);
			assertTrue(read(project, "r_cg_rtc.h").contains("void R_RTC_Set_AlarmValue(rtc_alarm_value_t alarm_val);"));
			assertTrue(read(project, "r_systeminit.c").contains("R_RTC_Create();"));
		});
	}

	/** LLVM: the handler is the vector table's, without the CC-RL pragma. */
	public void realTimeClockLLVM() throws Exception {
		inProject("llvm", DeviceJobs.LLVM_PROJECT_TYPE, true, (cg, project, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "constperiodint", "check");
			select(rtc, "period", "per05s");
			jobs.devices.generate(cg, project);

			String c = read(project, "r_cg_rtc.c");
			// With the hour setting untouched the counter uses the 24-hour system and 1 Hz output
			// stays off; per05s selects the half-second interrupt.
			assertTrue(c.contains("    RTCC0 = _08_RTC_24HOUR_SYSTEM | _00_RTC_RTC1HZ_DISABLE | _01_RTC_INTRTC_HALF_SECOND;"), c);
			String user = read(project, "r_cg_rtc_user.c");
			assertFalse(user.contains("#pragma"), user);
			assertTrue(contains(user, "#include \"r_cg_interrupt_handlers.h\"\n"), user);
			assertTrue(contains(user, "\nvoid r_rtc_interrupt(void)\n"), user);
			String vectors = read(project, "r_cg_vector_table.c");
			// Under LLVM the handler is bound through the vector table entry for INTRTC.
			assertTrue(vectors.contains("/* 0x0036 INTRTC */ r_rtc_interrupt,"), vectors);
			// LLVM projects call the create function from r_hardware_setup.c rather than
			// r_systeminit.c.
			assertTrue(read(project, "r_hardware_setup.c").contains("R_RTC_Create();"));
		});
	}

	// =============================================================================================
	// rules

	/**
	 * The clock generator's RTC clock decides the page: fIL (the default) leaves only the
	 * constant-period interrupt and names its periods as counts of fIL, a stopped subsystem clock
	 * reports an issue on "Used", a running one enables the clock, date and alarm settings.
	 */
	public void clockSourceDecidesTheSettings() throws Exception {
		// Passes false so the RTC starts on its default fIL clock.
		inProject("clock", DeviceJobs.CCRL_PROJECT_TYPE, false, (cg, project, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			IAllocatableOptionSource system = options(jobs.configuration(cg, SYSTEM));
			// With fIL, fRTC reads 15.0; later steps read the same socket after the system
			// configuration changes.
			assertEquals(15.0, (Double) rtc.getInputSocket("fRTC").getValue());
			assertNull(issue(rtc, "rtcOperationSetting", "used"));
			assertFalse(rtc.getOption("hourmode").getEnabled());
			assertFalse(rtc.getOption("enable1hzout").getEnabled());
			assertFalse(rtc.getOption("alarmdetect").getEnabled());
			assertTrue(rtc.getOption("constperiodint").getEnabled());
			// With fIL, the period items are named as counts of fIL, here 2^15/fIL for per1m.
			assertTrue(rtc.getOption("period").getItem("per1m").getName().contains("2^15/fIL"));
			// with fIL the counter runs in the 24-hour system whatever the disabled hour setting says
			select(rtc, "hourmode", "12hour");
			assertEquals("_08_RTC_24HOUR_SYSTEM", tag(rtc, "HourSystem24"));

			// Selecting the 32768 source while the subsystem clock is still disabled drops fRTC to
			// 0.0 and raises an issue on Used; the steps below depend on this order.
			select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			assertEquals(0.0, (Double) rtc.getInputSocket("fRTC").getValue());
			assertNotNull(issue(rtc, "rtcOperationSetting", "used"));
			assertFalse(rtc.getOption("hourmode").getEnabled());

			select(system, "subSysClockOpt", "enable");
			assertNull(issue(rtc, "rtcOperationSetting", "used"));
			assertTrue(rtc.getOption("hourmode").getEnabled());
			assertTrue(rtc.getOption("alarmdetect").getEnabled());
			// The alarm time stays disabled until alarm detection and its initial value are
			// checked.
			assertFalse(rtc.getOption("alarminittime").getEnabled());
			assertEquals("1 minute", rtc.getOption("period").getItem("per1m").getName());
			assertEquals("_00_RTC_12HOUR_SYSTEM", tag(rtc, "HourSystem12"));

			// Disabling the subsystem clock again brings the issue back, so the rule follows the
			// clock's current state.
			select(system, "subSysClockOpt", "disable");
			assertNotNull(issue(rtc, "rtcOperationSetting", "used"));
		});
	}

	/** The initial year must fit the two BCD digits of YEAR (2000 to 2099). */
	public void initialYearRange() throws Exception {
		inProject("year", DeviceJobs.CCRL_PROJECT_TYPE, true, (cg, project, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "setinitvalue", "check");
			input(rtc, "initdate", "12/31/2099");
			assertNull(issue(rtc, "initdate", "dynamic"));
			// YEAR holds the last two BCD digits, so 2099 gives 99.
			assertEquals("99", tag(rtc, "CountYear"));
			input(rtc, "initdate", "1/1/2100");
			assertNotNull(issue(rtc, "initdate", "dynamic"));
			input(rtc, "initdate", "1/1/1999");
			assertNotNull(issue(rtc, "initdate", "dynamic"));
			// After the rejected 1999 the year tag reads 00, not the 99 its last two digits would
			// give.
			assertEquals("00", tag(rtc, "CountYear"));
		});
	}

	/** HOUR and ALARMWH: the 12-hour system writes 12 a.m. as 0x12 and the p.m. hours with 20 added. */
	public void hourSystemValues() throws Exception {
		inProject("hours", DeviceJobs.CCRL_PROJECT_TYPE, true, (cg, project, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "setinitvalue", "check");
			select(rtc, "alarmdetect", "check");
			select(rtc, "alarminit", "check");
			// Each row is the input hour, the expected BCD in the 12-hour system and in the
			// 24-hour system; e.g. 23 is 11 p.m., 0x11 + 0x20 = 0x31, and 0 is 12 a.m., 0x12.
			String[][] cases = { { "0", "12", "00" }, { "9", "09", "09" }, { "12", "32", "12" }, { "23", "31", "23" } };
			for (String[] hour : cases) {
				input(rtc, "inittime", hour[0] + ":0:0");
				input(rtc, "alarminittime", hour[0] + ":0");
				// The hour mode is switched after the inputs, so the same hour is read in both
				// systems.
				select(rtc, "hourmode", "12hour");
				assertEquals(hour[1], tag(rtc, "CountHour"), hour[0]);
				assertEquals(hour[1], tag(rtc, "AlarmHour"), hour[0]);
				select(rtc, "hourmode", "24hour");
				assertEquals(hour[2], tag(rtc, "CountHour"), hour[0]);
				assertEquals(hour[2], tag(rtc, "AlarmHour"), hour[0]);
			}
		});
	}

	/** WEEK counts Sunday as 0; ALARMWW has one bit per checked day, Sunday in bit 0. */
	public void weekdayValues() throws Exception {
		inProject("week", DeviceJobs.CCRL_PROJECT_TYPE, true, (cg, project, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "setinitvalue", "check");
			input(rtc, "initdate", "3/16/2025");
			// 3/16/2025 is a Sunday, giving WEEK 00; 2/29/2024 is a Thursday, giving 04.
			assertEquals("00", tag(rtc, "CountWeek"));
			input(rtc, "initdate", "2/29/2024");
			assertEquals("04", tag(rtc, "CountWeek"));
			select(rtc, "alarmdetect", "check");
			select(rtc, "alarminit", "check");
			// With the alarm on but no day checked, ALARMWW is 00.
			assertEquals("00", tag(rtc, "AlarmWeek"));
			select(rtc, "sunday", "check");
			select(rtc, "saturday", "check");
			// Sunday in bit 0 plus Saturday in bit 6 give 0x41.
			assertEquals("41", tag(rtc, "AlarmWeek"));
		});
	}
}
