package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the real-time clock of an RL78/L12 (R5F10RLC) project, L12RTC with its
 * own ids, generated into RTC/r_cg_rtc by L12RTCFileSource from the RL78L12 templates.
 */
public class L12RtcJobs {

	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource system, IAllocatableOptionSource rtc)
				throws Exception;
	}

	/** A new L12 project as the code-assist wizard sets it up, with its clock generator and RTC. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = HostJobs.newProject(name, projectType, L12Jobs.DEVICE);
		// Load only after the project exists; the finally block unloads it so the next job can
		// create a project of its own.
		ICGProject cg = jobs.devices.load(project);
		try {
			IConfiguration rtc = jobs.configuration(cg, RtcJobs.RTC);
			// The RTC must start unused, so each check decides what turns it on.
			assertFalse(rtc.getInuse());
			// The check gets the clock generator's options alongside the RTC's, because the RTC
			// page follows the system clock settings.
			check.run(cg, project, options(jobs.configuration(cg, PeripheralJobs.SYSTEM)), options(rtc));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// =============================================================================================
	// jobs

	/** CC-RL, subsystem clock: 12-hour system, initial date, alarm, 1-minute interrupt, 1 Hz output on P30 (off SEG19). */
	public void realTimeClock() throws Exception {
		inProject("l12_rtc_ccrl", HostJobs.CCRL_TYPE, (cg, project, system, rtc) -> {
			// The date, alarm and 1 Hz output need the subsystem clock, which must be running with
			// fSUB chosen as the RTC clock.
			select(system, "subSysClockOpt", "enable");
			select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "hourmode", "12hour");
			select(rtc, "setinitvalue", "check");
			// The date is entered as month/day/year.
			item(rtc, "initdate", "dynamic").setInput("7/4/2026");
			item(rtc, "inittime", "dynamic").setInput("18:30:0");
			select(rtc, "enable1hzout", "check");
			select(rtc, "alarmdetect", "check");
			select(rtc, "alarmint", "check");
			select(rtc, "constperiodint", "check");
			select(rtc, "period", "per1m");
			select(rtc, "priority", "Level1");
			// The RTC clock is at interrupt priority level 1, so RTCPR1 is 0 and RTCPR0 is 1.
			jobs.devices.generate(cg, project);
			// 4 July 2026 is a Saturday; 18 h in the 12-hour system is 6 p.m. (0x26)
			has(read(project, "r_cg_rtc.c"), "    RTCPR1 = 0U;", "    RTCPR0 = 1U;",
					"    RTCC0 = _00_RTC_12HOUR_SYSTEM | _20_RTC_RTC1HZ_ENABLE | _03_RTC_INTRTC_MINUTE;",
					"    HOUR = 0x26U;", "    WEEK = 0x06U;", "    DAY = 0x04U;", "    MONTH = 0x07U;", "    YEAR = 0x26U;",
					"    WALIE = 1U;", "    /* Set RTC1HZ pin */", "    PFSEG2 &= 0xF7U;", "    P3 &= 0xFEU;", "    PM3 &= 0xFEU;");
			has(read(project, "r_cg_rtc_user.c"), "#pragma interrupt r_rtc_interrupt(vect=INTRTC)",
					"static void __near r_rtc_interrupt(void)", "void r_rtc_callback_alarm(void)",
					"void r_rtc_callback_constperiod(void)");
			has(read(project, "r_cg_rtc.h"), "* Device(s)    : R5F10RLC");
			has(read(project, "r_systeminit.c"), "    R_RTC_Create();");
		});
	}

	/** LLVM, fIL: the constant-period interrupt only, its handler in the L12 vector table. */
	public void realTimeClockLLVM() throws Exception {
		// The clock generator is left as a new project sets it up, so the RTC runs on fIL and only
		// the constant-period interrupt is offered.
		inProject("l12_rtc_llvm", HostJobs.LLVM_TYPE, (cg, project, system, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			select(rtc, "constperiodint", "check");
			select(rtc, "period", "per05s");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_rtc.c"), "    RTCC0 = _08_RTC_24HOUR_SYSTEM | _00_RTC_RTC1HZ_DISABLE | _01_RTC_INTRTC_HALF_SECOND;");
			String user = read(project, "r_cg_rtc_user.c");
			has(user, "#include \"r_cg_interrupt_handlers.h\"", "void r_rtc_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_rtc_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0036 INTRTC */ r_rtc_interrupt,");
			has(read(project, "r_hardware_setup.c"), "    R_RTC_Create();");
		});
	}

	// =============================================================================================
	// rules

	/**
	 * The L12 clock generator's RTC/IT/LCD clock decides the page: fIL (a new project's) leaves
	 * only the constant-period interrupt, fSUB with the subsystem clock stopped flags "Used", a
	 * running subsystem clock enables the clock, date and alarm; the initial year must fit YEAR.
	 */
	public void rtcFollowsTheL12Clock() throws Exception {
		inProject("l12_rtc_rule", HostJobs.CCRL_TYPE, (cg, project, system, rtc) -> {
			select(rtc, "rtcOperationSetting", "used");
			// A new project clocks the RTC from fIL, 15 kHz.
			assertEquals(15.0, (Double) rtc.getInputSocket("fRTC").getValue());
			assertNull(issue(item(rtc, "rtcOperationSetting", "used")));
			assertFalse(rtc.getOption("alarmdetect").getEnabled());
			assertFalse(rtc.getOption("enable1hzout").getEnabled());
			assertTrue(rtc.getOption("constperiodint").getEnabled());
			// While on fIL, the period items name fIL, because the periods are counted in fIL
			// cycles.
			assertTrue(rtc.getOption("period").getItem("per1m").getName().contains("fIL"));

			select(system, "rtcCmbOpt", "rtcCmbOpt32768");
			// With fSUB chosen but the subsystem clock still stopped, fRTC drops to 0 and "used"
			// carries an issue.
			assertEquals(0.0, (Double) rtc.getInputSocket("fRTC").getValue());
			assertNotNull(issue(item(rtc, "rtcOperationSetting", "used")));
			select(system, "subSysClockOpt", "enable");
			// Once the subsystem clock runs, fRTC is 32.768 kHz and the issue is cleared.
			assertEquals(32.768, (Double) rtc.getInputSocket("fRTC").getValue());
			assertNull(issue(item(rtc, "rtcOperationSetting", "used")));
			assertTrue(rtc.getOption("alarmdetect").getEnabled());
			assertEquals("1 minute", rtc.getOption("period").getItem("per1m").getName());

			select(rtc, "setinitvalue", "check");
			// 2099 is the last year accepted; 2100 does not fit the two BCD digits of YEAR and is
			// flagged.
			item(rtc, "initdate", "dynamic").setInput("12/31/2099");
			assertNull(issue(item(rtc, "initdate", "dynamic")));
			item(rtc, "initdate", "dynamic").setInput("1/1/2100");
			assertNotNull(issue(item(rtc, "initdate", "dynamic")));
		});
	}
}
