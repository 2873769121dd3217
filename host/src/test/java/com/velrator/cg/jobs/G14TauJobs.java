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

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.timer.tau.g14.G14TAU;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: timer array unit 0 of an R5F104LG project, beside timers RJ, RG and RD in
 * the G14 timer component and generated into the same r_cg_timer files.
 */
public class G14TauJobs {

	final PeripheralJobs peripherals = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration timer, G14TAU tau) throws Exception;
	}

	void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = G14Jobs.create("g14tau_" + name, projectType);
		ICGProject cg = peripherals.devices.load(project);
		try {
			IConfiguration timer = peripherals.configuration(cg, TimerJobs.TAU);
			// Every job here works on TAU0, passed in as its G14TAU.
			check.run(cg, project, timer, (G14TAU) allocatable(timer, "TAU0"));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** Interval timer on channel 0 (1 ms, level 1) and square wave on channel 1 beside timer RJ0, CC-RL. */
	public void intervalTimer() throws Exception {
		inProject("interval", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer, tau) -> {
			assertFalse(timer.getInuse());
			IAllocatableOptionSource interval = function(tau, 0, "intervalTimer");
			assertTrue(timer.getInuse());
			// 1 ms at fCLK 32 MHz is 32000 counts, so TDR00 gets 31999 (0x7CFF).
			item(interval, "IntervalValue16bits", "IntervalValue16bitsValue").setInput("1");
			select(interval, "intPriority", "Level1");
			function(tau, 1, "squareWave");
			// Timer RJ0 sits in the same component, so both are generated into the same r_cg_timer
			// files.
			G14TimerJobs.tmrj(timer, "timerMode");
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			assertTrue(h.contains("#define _7CFF_TAU_TDR00_VALUE"), h);
			assertTrue(h.contains("void R_TAU0_Create(void);"), h);
			assertTrue(h.contains("void R_TMR_RJ0_Create(void);"), h);
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TPS0 = _0000_TAU_CKM0_FCLK_0 |"), c);
			// Level1 is TMPR100 = 0, TMPR000 = 1. Either line ending is accepted in the generated
			// file.
			assertTrue(c.contains("TMPR100 = 0U;\n    TMPR000 = 1U;") || c.contains("TMPR100 = 0U;\r\n    TMPR000 = 1U;"), c);
			assertTrue(c.contains("TDR00 = _7CFF_TAU_TDR00_VALUE;"), c);
			assertTrue(c.contains("void R_TAU0_Channel1_Start(void)"), c);
			assertTrue(c.contains("void R_TMR_RJ0_Create(void)"), c);
			// TO01 of the square wave on P16: output mode
			assertTrue(c.contains("    PM1 &= 0xBFU;"), c);
			String user = read(project, "r_cg_timer_user.c");
			assertTrue(user.contains("#pragma interrupt r_tau0_channel0_interrupt(vect=INTTM00)"), user);
			assertTrue(user.contains("static void __near r_tau0_channel0_interrupt(void)"), user);
			String init = read(project, "r_systeminit.c");
			assertTrue(init.contains("R_TAU0_Create();") && init.contains("R_TMR_RJ0_Create();"), init);
		});
	}

	/** An LLVM project: the channel's handler in the user file and the vector table. */
	public void intervalTimerLLVM() throws Exception {
		inProject("llvm", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, timer, tau) -> {
			function(tau, 2, "intervalTimer");
			peripherals.devices.generate(cg, project);

			String user = read(project, "r_cg_timer_user.c");
			assertFalse(user.contains("#pragma"), user);
			assertTrue(user.contains("\nvoid r_tau0_channel2_interrupt(void)"), user);
			assertTrue(read(project, "r_cg_vector_table.c").contains("/* 0x0030 INTTM02 */ r_tau0_channel2_interrupt,"));
		});
	}

	/** R_TAU0_Create stops and masks channels 0 to 3 only: unit 0 of the G14 has no channels 4 to 7. */
	public void createChannels() throws Exception {
		inProject("create", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer, tau) -> {
			function(tau, 0, "intervalTimer");
			peripherals.devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			// Takes R_TAU0_Create up to the first closing brace at a line start, so only its body
			// is checked.
			int start = c.indexOf("void R_TAU0_Create(void)");
			String create = c.substring(start, c.indexOf("\n}", start));
			assertTrue(create.contains("_0008_TAU_CH3_STOP_TRG_ON") && create.contains("TMMK03 = 1U;"), create);
			// (?s) lets . cross newlines, so the pattern searches the whole body.
			assertFalse(create.matches("(?s).*(TMMK0[4-7]|TMIF0[4-7]|_TAU_CH[4-7]_).*"), create);
		});
	}

	/**
	 * The page's rules: channels 0 to 3 only, the interval count from fCLK of the clock generator
	 * with its range, and a PWM duty from its master's period.
	 */
	public void rules() throws Exception {
		inProject("rules", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer, tau) -> {
			IAllocatableOptionSource channels = options(tau);
			// channel3 is the highest channel offered.
			assertNotNull(channels.getOption("channel3").getItem("intervalTimer"));
			assertNull(channels.getOption("channel4"));
			// Channel 0 offers no pwmSlave item.
			assertNull(channels.getOption("channel0").getItem("pwmSlave"));

			IItem interval = item(function(tau, 0, "intervalTimer"), "IntervalValue16bits", "IntervalValue16bitsValue");
			interval.setInput("1");
			// 1 ms at 32 MHz is 32000 counts, minus one.
			assertEquals(31999L, interval.getValue());
			select(options(peripherals.configuration(cg, PeripheralJobs.SYSTEM)), "highSpeedOcCombOpt", "16");
			// The same 1 ms at 16 MHz: 16000 counts, minus one.
			assertEquals(15999L, interval.getValue());
			interval.setInput("200000");
			assertTrue(issue(interval) instanceof OutRangeIssue, String.valueOf(issue(interval)));

			// fCLK is still 16 MHz here. Master channel 2 sets the period and slave channel 3
			// takes its duty from it.
			item(function(tau, 2, "pwmMaster"), "cycleValue", "cycleValue").setInput("50");
			IItem duty = item(function(tau, 3, "pwmSlave"), "dutyValue", "dutyValue");
			duty.setInput("25");
			// 50 us at 16 MHz is 800 counts, a quarter of them 200
			assertEquals(200L, duty.getValue());
		});
	}
	/**
	 * Channels 0 and 1 choose their counted event or measured input (TI0n or an ELC event): an
	 * event counter counting an ELC event on channel 0, a width measurement of an ELC event and
	 * then a delay counter started on TI01 on channel 1. Each opens and generates its channel.
	 */
	public void eventSelect() throws Exception {
		inProject("event", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer, tau) -> {
			IAllocatableOptionSource counter = function(tau, 0, "externalEventCounter");
			// Channel 0 counts the ELC event instead of TI00.
			select(counter, "EventSelect", "ELC");
			// an ELC event counts on its rising edge only: the default falling edge is flagged
			assertNotNull(issue(item(counter, "EdgeSelect", "FallingEdge")));
			select(counter, "EdgeSelect", "RisingEdge");
			select(function(tau, 1, "widthMeasurement"), "MeasurementSelect", "ELC");
			peripherals.devices.generate(cg, project);
			String c = read(project, "r_cg_timer.c");
			// Each TIS0 write keeps the other channel's bits: channel 0 keeps 0x07 and sets its
			// bit 4, channel 1 keeps 0x10 and sets its low bits.
			has(c, "    TMR00 = _0000_TAU_CLOCK_SELECT_CKM0 | _1000_TAU_CLOCK_MODE_TIMN | _0000_TAU_COMBINATION_SLAVE"
					+ " | _0000_TAU_TRIGGER_SOFTWARE | _0040_TAU_TIMN_EDGE_RISING | _0006_TAU_MODE_EVENT_COUNT;",
					"    TIS0 = (uint8_t)((TIS0 & 0x07U) | _10_TAU_CH0_INPUT_ELC);    /* input of channel 0 */",
					"    TOE0 &= (uint16_t)~_0002_TAU_CH1_OUTPUT_ENABLE;",
					"    TIS0 = (uint8_t)((TIS0 & 0x10U) | _01_TAU_CH1_INPUT_ELC);    /* input of channel 1 */");
			assertTrue(c.contains("_0200_TAU_TRIGGER_TIMN_BOTH | _00C0_TAU_TIMN_HIGH_LEVEL | _000C_TAU_MODE_HIGHLOW_MEASURE;"), c);

			// Channel 1 switches from width measurement to delay counting, and its input goes back
			// to TI01.
			function(tau, 1, "delayCount");
			peripherals.devices.generate(cg, project);
			c = read(project, "r_cg_timer.c");
			has(c, "    TIS0 = (uint8_t)((TIS0 & 0x10U) | _00_TAU_CH1_INPUT_TI01);    /* input of channel 1 */");
			assertTrue(c.contains("_0100_TAU_TRIGGER_TIMN_VALID | _0000_TAU_TIMN_EDGE_FALLING | _0008_TAU_MODE_ONE_COUNT"), c);
		});
	}

	/** Interval measurement: channel 0 on TI00, channel 1 measuring fIL; both sources go to TIS0. */
	public void inputSource() throws Exception {
		inProject("source", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer, tau) -> {
			function(tau, 0, "intervalMeasurement");
			// Channel 1 measures fIL instead of its TI01 pin.
			select(function(tau, 1, "intervalMeasurement"), "InputSource", "FIL");
			peripherals.devices.generate(cg, project);
			has(read(project, "r_cg_timer.c"),
					"    TIS0 = (uint8_t)((TIS0 & 0x07U) | _00_TAU_CH0_INPUT_TI00);    /* input of channel 0 */",
					"    TIS0 = (uint8_t)((TIS0 & 0x10U) | _04_TAU_CH1_INPUT_FIL);    /* input of channel 1 */");
			has(read(project, "r_cg_timer.h"), "#define _04_TAU_CH1_INPUT_FIL               (0x04U) /* low-speed on-chip oscillator clock (fIL) */");
		});
	}
}
