/*
 * Sets up the L12 interval timer and timer array unit in fresh projects, then checks the generated
 * C, the vector table and, in one job, the HTML report. Each job runs inside inProject, which
 * loads the project and unloads it in a finally block. it and tau are the entry points: it
 * switches the interval timer into use, and tau returns the TAU unit from which TimerJobs.function
 * allocates channel functions. Several checks read item values after the system clock options
 * change and rely on those values being recomputed from fCLK or fIL, so the order of selections
 * matters.
 */
package com.velrator.cg.jobs;

import java.util.List;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.function;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static com.velrator.cg.jobs.TimerJobs.maxFrequencyLabel;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.report.confige.ConfigeReport;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the 12-bit interval timer (L12IT) and the timer array unit (L12TAU) of an
 * RL78/L12 (R5F10RLC) project.
 */
public class L12TimerJobs {

	/**
	 * Provides the project loader, the generator and the configuration lookups.
	 */
	final PeripheralJobs peripherals = new PeripheralJobs();

	/**
	 * Holds one job's body for the loaded project, and anything it throws fails the job.
	 */
	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	/**
	 * Creates a project for L12Jobs.DEVICE with the given toolchain type, loads it and runs the
	 * check. The finally block unloads the project even when an assertion fails.
	 */
	void inProject(String name, String type, Check check) throws Exception {
		IProject project = HostJobs.newProject(name, type, L12Jobs.DEVICE);
		ICGProject cg = peripherals.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/**
	 * Asserts that the interval timer starts unused, switches it to used, asserts that this took
	 * effect, and returns the options the jobs then edit.
	 */
	IAllocatableOptionSource it(ICGProject cg) {
		IConfiguration it = peripherals.configuration(cg, TimerJobs.IT);
		assertFalse(it.getInuse());
		IAllocatableOptionSource options = options(it);
		select(options, "itOperationSetting", "used");
		assertTrue(it.getInuse());
		return options;
	}

	/** CC-RL: 10 ms of fIL at level 2 into IT/r_cg_it, R_IT_Create in R_Systeminit. */
	public void intervalTimerCCRL() throws Exception {
		inProject("it_l12", HostJobs.CCRL_TYPE, (cg, project) -> {
			// The job treats rtcCmbOpt1 as the fIL clock choice, and the count written to ITMC
			// depends on it.
			select(L13Jobs.system(peripherals, cg), "rtcCmbOpt", "rtcCmbOpt1");
			IAllocatableOptionSource options = it(cg);
			item(options, "IntervalValue", "intervalValueText").setInput("10");
			select(options, "Priority", "Level2");
			peripherals.devices.generate(cg, project);

			// fIL gives 15 counts per millisecond, as the LLVM job's 1499 for 100 ms shows, so 10
			// ms gives 10 × 15 − 1 = 149, which is 0x95. ITPR1 = 1U is how Level2 comes out.
			has(read(project, "r_cg_it.c"), "* Device(s)    : R5F10RLC", "    ITPR1 = 1U;", "    ITMC = _0095_ITMCMP_VALUE;");
			has(read(project, "r_cg_it_user.c"), "#pragma interrupt r_it_interrupt(vect=INTIT)", "static void __near r_it_interrupt(void)");
			has(read(project, "r_systeminit.c"), "    R_IT_Create();");
		});
	}

	/**
	 * LLVM: on fIL 300 ms (4500 counts of the 12-bit counter) is flagged, 100 ms and 2000 us give
	 * their counts, the handler is in the user file and the vector table.
	 */
	public void intervalTimerLLVM() throws Exception {
		inProject("it_l12_llvm", HostJobs.LLVM_TYPE, (cg, project) -> {
			IAllocatableOptionSource options = it(cg);
			// Here the clock is selected after it(cg), and the interval is set afterwards, so its
			// count is computed against the chosen clock.
			select(L13Jobs.system(peripherals, cg), "rtcCmbOpt", "rtcCmbOpt1");
			IItem interval = item(options, "IntervalValue", "intervalValueText");
			interval.setInput("300");
			// 300 × 15 = 4500 counts do not fit the 12-bit counter, whose largest value is 4095,
			// so the issue is an error.
			assertEquals(SeverityType.ERROR, issue(interval).getType(), "4500 counts of fIL");
			interval.setInput("100");
			assertNotEquals(SeverityType.ERROR, issue(interval).getType());
			// 100 ms gives 100 × 15 − 1 = 1499.
			assertEquals(1499L, interval.getValue());
			select(options, "IntervalUnit", "us");
			// Switching the unit to us keeps the same scale: 2000 us is 2 ms, and 2 × 15 − 1 = 29,
			// which the generator writes as _001D.
			interval.setInput("2000");
			assertEquals(29L, interval.getValue());
			peripherals.devices.generate(cg, project);

			has(read(project, "r_cg_it.c"), "    ITMC = _001D_ITMCMP_VALUE;");
			String user = read(project, "r_cg_it_user.c");
			assertFalse(user.contains("#pragma"), user);
			has(user, "\nvoid r_it_interrupt(void)");
			has(read(project, "r_cg_vector_table.c"), "/* 0x0038 INTIT */ r_it_interrupt,");
			has(read(project, "r_hardware_setup.c"), "    R_IT_Create();");
		});
	}

	// =============================================================================================
	// timer array unit

	AbstractTAU tau(ICGProject cg) {
		// Each call looks up the TAU configuration again and casts its allocatable, so callers
		// never hold a reference between steps.
		return (AbstractTAU) allocatable(peripherals.configuration(cg, TimerJobs.TAU));
	}

	/**
	 * CC-RL: interval timer on channel 0 (1 ms, level 1), channel 1 measuring fIL (TIS0), square
	 * wave on channel 2 (TO02 on P52, off SEG9) into TAU/r_cg_timer; the report lists them.
	 */
	public void tauCCRL() throws Exception {
		inProject("tau_l12", HostJobs.CCRL_TYPE, (cg, project) -> {
			IConfiguration timer = peripherals.configuration(cg, TimerJobs.TAU);
			assertFalse(timer.getInuse());
			// Allocating the first channel function is what puts the TAU in use.
			IAllocatableOptionSource interval = function(tau(cg), 0, "intervalTimer");
			assertTrue(timer.getInuse());
			// 1 ms at the default 24 MHz fCLK is 24000 counts, and TDR00 takes one less, 23999,
			// which is 0x5DBF in the header define.
			item(interval, "IntervalValue16bits", "IntervalValue16bitsValue").setInput("1");
			select(interval, "intPriority", "Level1");
			// Choosing FIL as channel 1's input source is what writes TIS0 with the FIL define.
			select(function(tau(cg), 1, "intervalMeasurement"), "InputSource", "FIL");
			select(function(tau(cg), 2, "squareWave"), "initialOutput", "high");
			peripherals.devices.generate(cg, project);

			has(read(project, "r_cg_timer.h"), "* Device(s)    : R5F10RLC",
					"#define _5DBF_TAU_TDR00_VALUE            (0x5DBFU) /* timer data register 00 (intervalTimer) */");
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("    TPS0 = _0000_TAU_CKM0_FCLK_0 | "), c);
			// TMPR100 = 0 together with TMPR000 = 1 is how Level1 comes out in the two priority
			// bits.
			has(c, "    TMPR100 = 0U;\n    TMPR000 = 1U;",
					"    TMR00 = _0000_TAU_CLOCK_SELECT_CKM0 | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_COMBINATION_SLAVE"
							+ " | _0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_MODE_INTERVAL_TIMER | _0000_TAU_START_INT_UNUSED;",
					"    TDR00 = _5DBF_TAU_TDR00_VALUE;", "    TIS0 = _04_TAU_CH1_INPUT_FIL;    /* input of channel 1 */",
					"    /* Set TO02 pin */\n    PFSEG1 &= 0xFDU;\n    P5 &= 0xFBU;\n    PM5 &= 0xFBU;",
					"void R_TAU0_Channel0_Start(void)", "void R_TAU0_Channel2_Start(void)");
			has(read(project, "r_cg_timer_user.c"), "#pragma interrupt r_tau0_channel0_interrupt(vect=INTTM00)",
					"static void __near r_tau0_channel0_interrupt(void)");
			has(read(project, "r_systeminit.c"), "    R_TAU0_Create();");

			// the report lists the channel functions
			new ConfigeReport(cg, project.getLocation()).outputReport();
			// The report is written to the output folder under the project location, and the first
			// .html file found there is read.
			java.io.File[] reports = project.getLocation().append("output").toFile().listFiles((d, n) -> n.endsWith(".html"));
			String html = DeviceJobs.read(reports[0].toPath());
			// The report must name both functions and contain no cell rendered as null.
			assertTrue(html.contains("Square wave output") && html.contains("Input pulse interval measurement") && !html.contains(">null<"), html);
		});
	}

	/** LLVM: the delay counter on channel 3 (TI03 on P53) with its handler in the vector table. */
	public void tauLLVM() throws Exception {
		inProject("tau_l12_llvm", HostJobs.LLVM_TYPE, (cg, project) -> {
			// The rising edge shows up as _0040_TAU_TIMN_EDGE_RISING in TMR03, and the TI03 pin is
			// set up as an input.
			select(function(tau(cg), 3, "delayCount"), "EdgeSelect", "RisingEdge");
			peripherals.devices.generate(cg, project);

			has(read(project, "r_cg_timer.c"), "    TMR03 = _0000_TAU_CLOCK_SELECT_CKM0 | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_16BITS_MODE"
					+ " | _0100_TAU_TRIGGER_TIMN_VALID | _0040_TAU_TIMN_EDGE_RISING | _0008_TAU_MODE_ONE_COUNT | _0000_TAU_START_TRIGGER_DISABLE;",
					"    /* Set TI03 pin */\n    PFSEG1 &= 0xFBU;\n    PM5 |= 0x08U;");
			String user = read(project, "r_cg_timer_user.c");
			assertFalse(user.contains("#pragma"), user);
			has(user, "\nvoid r_tau0_channel3_interrupt(void)");
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0032 INTTM03 */ r_tau0_channel3_interrupt,");
		});
	}

	/**
	 * The functions a channel offers on the 64-pin L12 (divider on channel 0 only, pin functions
	 * on channels 0-3, no remote control PWM without TO07, the pair of master 2), and the interval
	 * count and the maximum TI00 input of the divider (fCLK/2) that follow fCLK, out of range flagged;
	 * the divider's TI00 input and TO00 output are on pins of their own.
	 */
	public void tauRules() throws Exception {
		inProject("tau_l12_rules", HostJobs.CCRL_TYPE, (cg, project) -> {
			IAllocatableOptionSource channels = options(tau(cg));
			// Each null item means that function is not offered on that channel.
			assertNotNull(channels.getOption("channel0").getItem("divider"));
			assertNull(channels.getOption("channel1").getItem("divider"));
			assertNotNull(channels.getOption("channel3").getItem("squareWave"));
			assertNull(channels.getOption("channel4").getItem("squareWave"));
			assertNotNull(channels.getOption("channel4").getItem("intervalTimer"));
			assertNull(channels.getOption("channel2").getItem("remotePWMMaster"));
			IItem interval = item(function(tau(cg), 4, "intervalTimer"), "IntervalValue16bits", "IntervalValue16bitsValue");
			interval.setInput("1");
			// 1 ms at the default 24 MHz gives 24000 − 1 = 23999.
			assertEquals(23999L, interval.getValue());
			select(L13Jobs.system(peripherals, cg), "highSpeedOcCombOpt", "16");
			// The same item is recomputed after fCLK drops to 16 MHz, giving 16000 − 1 = 15999.
			assertEquals(15999L, interval.getValue());
			item(function(tau(cg), 0, "divider"), "DividerValue", "DividerValue").setInput("8");
			// The divider's TI00 limit is fCLK/2, so at 16 MHz it is 16000000 / 2 = 8000000 Hz.
			assertEquals("8000000 Hz", maxFrequencyLabel(tau(cg), 0, "divider"));
			// With these settings the TAU configuration reports no problems.
			assertEquals(List.of(), AdJobs.problems(peripherals.configuration(cg, TimerJobs.TAU)));
			// At 16000 counts per millisecond, 200000 ms is far beyond what the 16-bit data
			// register holds, so an OutRangeIssue is attached.
			interval.setInput("200000");
			assertTrue(issue(interval) instanceof OutRangeIssue, String.valueOf(issue(interval)));
		});
	}
}
