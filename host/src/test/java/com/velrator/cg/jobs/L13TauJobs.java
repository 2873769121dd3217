/*
 * Exercises the L13 timer array unit in a fresh project for each job. Two jobs put functions on
 * channels and check the generated r_cg_tau files for CC-RL and LLVM. The others check counts,
 * offered functions and measurement settings derived from the options. inProject checks device
 * support, sets up and loads the project, and passes the check the TAU configuration's
 * allocatable, cast to AbstractTAU, before unloading in a finally block. TimerJobs.function(tau,
 * n, id) puts a function on channel n and returns its options, and item fetches an option's item
 * for direct input.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.function;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWTError;

import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;
import com.velrator.cg.pg.setting.PGSetting;

/**
 * Runs inside the host: the timer array unit 0 of an R5F10WLG project (L13TAU), generated into
 * r_cg_tau.
 */
public class L13TauJobs {

	/**
	 * Shared helper for configurations, generation and reading output files.
	 */
	private final PeripheralJobs jobs = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, AbstractTAU tau) throws Exception;
	}

	/** A project of the L13 device, as the new-project wizard's code-assist tool sets it up. */
	private void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = DeviceJobs.newProject(name);
		LinkedHashMap<String, Object> attributes = new LinkedHashMap<String, Object>();
		attributes.put("isCPPProject", Boolean.FALSE);
		PGSetting setting = new PGSetting();
		IStatus status = setting.isSupported(DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes);
		assertTrue(status.isOK(), status.getMessage());
		try {
			setting.createSetupRunner(project, DeviceJobs.projectType(projectType), L13Jobs.DEVICE, attributes).doProjectSetup(null);
		} catch (SWTError e) {
			// no display: only the perspective is not opened
		}
		ICGProject cg = jobs.devices.load(project);
		try {
			// Each Check receives the TAU allocatable ready for TimerJobs.function, so the jobs
			// never look it up themselves.
			check.run(cg, project, (AbstractTAU) allocatable(jobs.configuration(cg, TimerJobs.TAU)));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	// =============================================================================================
	// jobs

	/** CC-RL: interval timer on channel 0 (1 ms, level 1), square wave on channel 1 (TO01 on P05), 8-bit halves of channel 3 on CKm2. */
	public void intervalTimer() throws Exception {
		inProject("l13_tau", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, tau) -> {
			IConfiguration timer = jobs.configuration(cg, TimerJobs.TAU);
			// The TAU starts unused and is in use as soon as channel 0 gets a function.
			assertFalse(timer.getInuse());
			IAllocatableOptionSource interval = function(tau, 0, "intervalTimer");
			assertTrue(timer.getInuse());
			// 1 ms at the default 24 MHz on CKm0 = fCLK is 24000 counts, so TDR00 gets 24000 - 1 =
			// 23999 = 0x5DBF.
			item(interval, "IntervalValue16bits", "IntervalValue16bitsValue").setInput("1");
			select(interval, "intPriority", "Level1");
			select(function(tau, 1, "squareWave"), "initialOutput", "1");
			IAllocatableOptionSource halves = function(tau, 3, "intervalTimer");
			// Both8bits splits channel 3 into two 8-bit timers; only the higher half's interval is
			// set here.
			select(halves, "OperationMode", "Both8bits");
			item(halves, "IntervalValueHigher8bits", "IntervalValueHigher8bitsValue").setInput("50");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_tau.h"), "#define _5DBF_TAU_TDR00_VALUE            (0x5DBFU) /* timer data register 00 (intervalTimer) */",
					"#define _0200_TAU_CKM2_fCLK_4                (0x0200U) /* CKm2 = fCLK/2^4 */");
			// TDR03H = 0x4A = 74 is one below 75 counts, which is 50 µs at CKm2 = 24 MHz / 2^4 =
			// 1.5 MHz. TMR03 selects CKM2 with the 8-bit mode bit. Channel 0's Level1 priority
			// gives TMPR100 = 0 and TMPR000 = 1. TO01 starts at 1, with bit 5 of P0 and PM0
			// cleared so P05 becomes an output.
			has(read(project, "r_cg_tau.c"), "    TPS0 = _0000_TAU_CKM0_fCLK_0 | _0000_TAU_CKM1_fCLK_0 | _0200_TAU_CKM2_fCLK_4 | _0000_TAU_CKM3_fCLK_8;",
					"    TMR03 = _4000_TAU_CLOCK_SELECT_CKM2 | _0000_TAU_CLOCK_MODE_CKS | _0800_TAU_8BITS_MODE"
							+ " | _0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_MODE_INTERVAL_TIMER | _0000_TAU_START_INT_UNUSED;",
					"    TDR03H = _4A_TAU_TDR03H_VALUE;",
					"    TMPR100 = 0U;\n    TMPR000 = 1U;",
					"    TMR00 = _0000_TAU_CLOCK_SELECT_CKM0 | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_COMBINATION_SLAVE"
							+ " | _0000_TAU_TRIGGER_SOFTWARE | _0000_TAU_MODE_INTERVAL_TIMER | _0000_TAU_START_INT_UNUSED;",
					"    TDR00 = _5DBF_TAU_TDR00_VALUE;", "    TO0 |= _0002_TAU_CH1_OUTPUT_ENABLE;    /* TO01: initial output 1 */",
					"    /* Set TO01 pin */\n    PFSEG6 &= 0xFEU;\n    P0 &= 0xDFU;\n    PM0 &= 0xDFU;",
					"void R_TAU0_Channel0_Start(void)", "void R_TAU0_Channel1_Start(void)");
			has(read(project, "r_cg_tau_user.c"), "#pragma interrupt r_tau0_channel0_interrupt(vect=INTTM00)",
					"static void __near r_tau0_channel0_interrupt(void)");
			has(read(project, "r_cg_systeminit.c"), "    R_TAU0_Create();");
		});
	}

	/** LLVM: the delay counter on channel 2 (TI02) with its handler in the vector table. */
	public void delayCountLLVM() throws Exception {
		inProject("l13_tau_llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, tau) -> {
			// The delay counter starts on a TI02 edge, chosen here as rising, and counts once.
			IAllocatableOptionSource delay = function(tau, 2, "delayCount");
			select(delay, "EdgeSelect", "RisingEdge");
			jobs.devices.generate(cg, project);
			// TI02 is made an input: PM0 |= 0x40 sets bit 6.
			has(read(project, "r_cg_tau.c"), "    TMR02 = _0000_TAU_CLOCK_SELECT_CKM0 | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_COMBINATION_SLAVE"
					+ " | _0100_TAU_TRIGGER_TIMN_VALID | _0040_TAU_TIMN_EDGE_RISING | _0008_TAU_MODE_ONE_COUNT | _0000_TAU_START_TRIGGER_DISABLE;",
					"    /* Set TI02 pin */\n    PFSEG6 &= 0xFDU;\n    PM0 |= 0x40U;");
			String user = read(project, "r_cg_tau_user.c");
			has(user, "void r_tau0_channel2_interrupt(void)");
			assertFalse(user.contains("#pragma"), user);
			has(read(project, "r_cg_interrupt_handlers.h"), "void r_tau0_channel2_interrupt(void) __attribute__ ((interrupt));");
			has(read(project, "r_cg_vector_table.c"), "    /* 0x0030 INTTM02 */ r_tau0_channel2_interrupt,");
		});
	}

	// =============================================================================================
	// rules

	/** The interval count follows fCLK of the clock generator; out of range is an issue. */
	public void intervalFollowsTheClock() throws Exception {
		inProject("l13_tau_clock", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, tau) -> {
			IItem interval = item(function(tau, 4, "intervalTimer"), "IntervalValue16bits", "IntervalValue16bitsValue");
			interval.setInput("1");
			// 1 ms at 24 MHz is 24000 counts, stored as 23999; at 16 MHz it is 16000, stored as
			// 15999.
			assertEquals(23999L, interval.getValue());
			select(L13Jobs.system(jobs, cg), "highSpeedOcCombOpt", "16");
			assertEquals(15999L, interval.getValue());
			// above 65536 counts of fCLK/2^15 (134 s at 16 MHz)
			interval.setInput("200000");
			// 200000 ms is 200 s, past that limit, so the item reports an OutRangeIssue; the
			// failure message shows whatever issue was found otherwise.
			assertTrue(issue(interval) instanceof OutRangeIssue, String.valueOf(issue(interval)));
		});
	}

	/** The functions a channel offers: no divider, pin functions only on channels 0-3, no remote control PWM without TO05. */
	public void channelFunctions() throws Exception {
		inProject("l13_tau_mask", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, tau) -> {
			IAllocatableOptionSource channels = options(tau);
			// No channel offers a divider function. Pin functions exist only on channels 0-3, so
			// channel 4 has no square wave but still has an interval timer, and channel 2 lacks
			// remote control PWM.
			assertNull(channels.getOption("channel0").getItem("divider"));
			assertNotNull(channels.getOption("channel3").getItem("pwmSlave"));
			assertNull(channels.getOption("channel4").getItem("squareWave"));
			assertNotNull(channels.getOption("channel4").getItem("intervalTimer"));
			assertNull(channels.getOption("channel2").getItem("remotePWMMaster"));
			// The duty item belongs to the slave on channel 2, but its count comes from the
			// master's cycle on channel 0, so the cycle is set before the duty is read.
			IItem duty = item(function(tau, 2, "pwmSlave"), "dutyValue", "dutyValue");
			item(function(tau, 0, "pwmMaster"), "cycleValue", "cycleValue").setInput("50");
			duty.setInput("25");
			// 50 us at 24 MHz is 1200 counts, a quarter of them 300
			assertEquals(300L, duty.getValue());
		});
	}

	/** Channel 1 measures TI01, fIL or fSUB; the measurement ranges are fCLK/2^m. */
	public void measurementInputAndRange() throws Exception {
		inProject("l13_tau_measure", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, tau) -> {
			IAllocatableOptionSource ch1 = function(tau, 1, "intervalMeasurement");
			// Channel 1's input source is selectable; choosing fIL disables the interval range
			// option.
			assertTrue(ch1.getOption("InputSource").getEnabled());
			select(ch1, "InputSource", "FIL");
			assertFalse(ch1.getOption("IntervalRange").getEnabled());
			IAllocatableOptionSource ch2 = function(tau, 2, "widthMeasurement");
			assertEquals("fCLK/2^3", item(ch2, "WidthRange", "fCLK_2_3").getName());
			// Choosing fCLK/2^3 for the width range puts that divider on CKM1, which channel 2's
			// TMR02 then selects. TIS0 records fIL as channel 1's input.
			select(ch2, "WidthRange", "fCLK_2_3");
			jobs.devices.generate(cg, project);
			has(read(project, "r_cg_tau.c"), "    TIS0 = _04_TAU_CH1_INPUT_FIL;    /* input of channel 1 */",
					"    TPS0 = _0009_TAU_CKM0_fCLK_9 | _0030_TAU_CKM1_fCLK_3 | _0000_TAU_CKM2_fCLK_1 | _0000_TAU_CKM3_fCLK_8;",
					"    TMR02 = _8000_TAU_CLOCK_SELECT_CKM1 | _0000_TAU_CLOCK_MODE_CKS | _0000_TAU_COMBINATION_SLAVE"
							+ " | _0200_TAU_TRIGGER_TIMN_BOTH | _00C0_TAU_TIMN_HIGH_LEVEL | _000C_TAU_MODE_HIGHLOW_MEASURE;");
		});
	}
}
