package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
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

import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.components.timer.tmrd.ip1.AbstractTMRD;
import com.velrator.cg.components.timer.tmrd.ip1.TmrdFunConflictProblem;
import com.velrator.cg.core.service.problem.IProblem;

/** Runs inside the host: timer RD (TMRD0/TMRD1) of an R5F104LG project, generated into r_cg_timer. */
public class G14TmrdJobs {

	final G14TimerJobs timers = new G14TimerJobs();

	/** Chooses a function of a timer RD channel and creates its child as the Functions tab does (TMRDComposite). */
	static IAllocatableOptionSource tmrd(IConfiguration timer, String channel, String function) {
		AbstractTMRD tmrd = (AbstractTMRD) allocatable(timer, "TMRD" + channel);
		select(options(tmrd), "Functions", function);
		if (!tmrd.containsChild(function)) {
			tmrd.addChild(tmrd.createFunction(function));
		}
		return options(tmrd.getChild(function));
	}

	/**
	 * Output compare on TMRD0, cleared by TRDGRA0 at 50 us of fCLK/8 (4 MHz), TRDIOA0 toggling from
	 * a high initial output, IMIA at level 2, LLVM: the registers, the pin, the ISR and its vector.
	 */
	public void outputCompare() throws Exception {
		timers.inProject("rd", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, timer) -> {
			assertFalse(timer.getInuse());
			IAllocatableOptionSource compare = tmrd(timer, "0", "Outputcomparefunction");
			assertTrue(timer.getInuse());
			select(compare, "internalClockSetting", "fCLK8");
			IItem a = item(compare, "TRDGRAValue", "TRDGRAValueText");
			a.setInput("50");
			assertEquals(199L, a.getValue());
			assertEquals("50", a.getAdapter(IItemValueCalculator.class).getActualInput());
			select(compare, "TRDIOAPin", "enable");
			select(compare, "TRDIOAInitialOutput", "High");
			select(compare, "Priority", "Level2");
			peripherals().devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			assertTrue(h.contains("#define _00C7_TMRD_TRDGRA0_VALUE"), h);
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRD0EN = 1U;"), c);
			assertTrue(c.contains("TRDPR10 = 1U;"), c);
			assertTrue(c.contains("TRDPR00 = 0U;"), c);
			assertTrue(c.contains("TRDCR0 = _20_TMRD_COUNTER_CLEAR_TRDGRA | _03_TMRD_INETNAL_CLOCK_F8;"), c);
			assertTrue(c.contains("| _02_TMRD_TRDIOB0_OUTPUT_DISABLE | _00_TMRD_TRDIOA0_OUTPUT_ENABLE);"), c);
			assertTrue(c.contains("| _00_TMRD_TRDIOB0_INITIAL_OUTPUT_L | _01_TMRD_TRDIOA0_INITIAL_OUTPUT_H);"), c);
			assertTrue(c.contains("TRDIORA0 = _00_TMRD_TRDGRB_COMPARE_OUTPUT_DISABLE | _03_TMRD_TRDGRA_COMPARE_OUTPUT_TOGGLE;"), c);
			assertTrue(c.contains("| _00_TMRD_IMIB_DISABLE | _01_TMRD_IMIA_ENABLE;"), c);
			assertTrue(c.contains("TRDGRA0 = _00C7_TMRD_TRDGRA0_VALUE;"), c);
			assertTrue(c.contains("PM1 &= 0x7FU;"), c);
			assertTrue(c.contains("void R_TMRD0_Start(void)"), c);
			assertFalse(c.contains("R_TMRD1_Create"), c);
			assertTrue(read(project, "r_cg_timer_user.c").contains("\nvoid r_tmr_rd0_interrupt(void)"));
			assertTrue(read(project, "r_cg_vector_table.c").contains("/* 0x0056 INTTRD0 (G14) */ r_tmr_rd0_interrupt,"));
			assertTrue(read(project, "r_hardware_setup.c").contains("R_TMRD0_Create();"));
		});
	}

	/**
	 * The compare value's range follows the internal clock (65536 counts of fCLK, 32 MHz, are
	 * 2048 us), Automatic picks the fastest clock that hits the value, and a TRDGRC buffer of
	 * TRDGRA takes TRDGRA's value and hides its own compare.
	 */
	public void outputCompareRules() throws Exception {
		timers.inProject("rd_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource compare = tmrd(timer, "0", "Outputcomparefunction");
			// with no compare match or overflow interrupt used, the priority's condition names an option
			select(compare, "GRACompareMatchInt", "disable");
			ICondition priority = compare.getOption("Priority").getAdapter(ICondition.class);
			assertEquals(compare.getOption("TRDGRCFunction").getName(), priority.getTrueOperation().getOptionName());
			select(compare, "GRACompareMatchInt", "enable");
			IItem a = item(compare, "TRDGRAValue", "TRDGRAValueText");
			a.setInput("3000");
			assertTrue(issue(a) instanceof OutRangeIssue, String.valueOf(issue(a)));
			select(compare, "internalClockSetting", "Auto");
			assertFalse(issue(a) instanceof OutRangeIssue, String.valueOf(issue(a)));
			a.setInput("10000");
			assertTrue(compare.getOption("TRDGRCCompare").getEnabled());
			select(compare, "TRDGRCFunction", "BufferOfTRDGRA");
			assertFalse(compare.getOption("TRDGRCCompare").getEnabled());
			// channel 1 offers only the four functions that do not take both channels
			IAllocatableOptionSource unit1 = options(allocatable(timer, "TMRD1"));
			assertNull(unit1.getOption("Functions").getItem("PWM6outputs"));
			assertNotNull(unit1.getOption("Functions").getItem("Outputcomparefunction"));
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDCR0 = _20_TMRD_COUNTER_CLEAR_TRDGRA | _03_TMRD_INETNAL_CLOCK_F8;"), c);
			assertTrue(c.contains("TRDMR = (uint8_t)((TRDMR & (uint8_t)~(_10_TMRD_TRDGRC0_BUFFER | _20_TMRD_TRDGRD0_BUFFER))"
					+ " | _00_TMRD_TRDGRD0_GENERAL | _10_TMRD_TRDGRC0_BUFFER);"), c);
			assertTrue(c.contains("TRDGRC0 = _9C3F_TMRD_TRDGRC0_VALUE;"), c);
			assertTrue(read(project, "r_cg_timer_user.c").contains("#pragma interrupt r_tmr_rd0_interrupt(vect=INTTRD0)"));
		});
	}

	/**
	 * Input capture on TMRD1, CC-RL: TRDIOA1 at both edges through the digital filter sampled at
	 * fCLK/8, TRDGRC1 as buffer of TRDGRA1 (so it captures too), IMIA: registers, pin and ISR.
	 */
	public void inputCapture() throws Exception {
		timers.inProject("rd_ic", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource capture = tmrd(timer, "1", "Inputcapturefunction");
			select(capture, "TRDIOAPinSelect", "both");
			select(capture, "DigitalFilterA", "enable");
			select(capture, "SamplingClock", "SamplingfCLK8");
			select(capture, "TRDGRCSelect", "buffer");
			select(capture, "EnInterruptA", "enable");
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDCR1 = _00_TMRD_COUNTER_CLEAR_DISABLE | _00_TMRD_INETNAL_CLOCK_F1_FIH;"), c);
			assertTrue(c.contains("TRDIORA1 = _00_TMRD_TRDGRB_COMPARE_OUTPUT_DISABLE | _04_TMRD_TRDGRA_CAPTURE | _02_TMRD_TRDGRA_CAPTURE_BOTH;"), c);
			assertTrue(c.contains("| _08_TMRD_TRDGRC_GENERAL_BUFFER | _04_TMRD_TRDGRC_CAPTURE | _02_TMRD_TRDGRC_CAPTURE_BOTH;"), c);
			assertTrue(c.contains("| _40_TMRD_TRDGRC1_BUFFER);"), c);
			assertTrue(c.contains("TRDDF1 = _40_TMRD_DIGITAL_FILTER_CLOCK_F8 |"), c);
			assertTrue(c.contains("| _01_TMRD_TRDIOA_DIGITAL_FILTER_ENABLE;"), c);
			assertTrue(c.contains("| _00_TMRD_IMID_DISABLE | _00_TMRD_IMIC_DISABLE | _00_TMRD_IMIB_DISABLE | _01_TMRD_IMIA_ENABLE;"), c);
			assertTrue(c.contains("PM1 |= 0x08U;"), c);
			assertTrue(read(project, "r_cg_timer_user.c").contains("#pragma interrupt r_tmr_rd1_interrupt(vect=INTTRD1)"));
			assertTrue(read(project, "r_systeminit.c").contains("R_TMRD1_Create();"));
		});
	}

	/**
	 * PWM mode on TMRD0, CC-RL: a 100 us period of fCLK (TRDGRA0 = 3199), TRDIOB0 active high for
	 * 25 % (TRDGRB0 = 2399, active from its match to the period end) and TRDGRC0 as buffer of
	 * TRDGRA0 (so it takes the period and TRDIOC0 drives no pin).
	 */
	public void pwm3Outputs() throws Exception {
		timers.inProject("rd_pwm", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrd(timer, "0", "PWM3outputs");
			item(pwm, "TRDIOBDuty", "TRDIOBDuty").setInput("25");
			select(pwm, "TRDGRCSelect", "buffer");
			assertFalse(pwm.getOption("TRDIOCOutput").getEnabled());
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDCR0 = _20_TMRD_COUNTER_CLEAR_TRDGRA | _00_TMRD_INETNAL_CLOCK_F1_FIH;"), c);
			assertTrue(c.contains("TRDPOCR0 = _04_TMRD_TRDIOD_OUTPUT_ACTIVE_H | _02_TMRD_TRDIOC_OUTPUT_ACTIVE_H | _01_TMRD_TRDIOB_OUTPUT_ACTIVE_H;"), c);
			assertTrue(c.contains("| _08_TMRD_TRDIOD0_OUTPUT_DISABLE | _04_TMRD_TRDIOC0_OUTPUT_DISABLE | _00_TMRD_TRDIOB0_OUTPUT_ENABLE | _01_TMRD_TRDIOA0_OUTPUT_DISABLE);"), c);
			assertTrue(c.contains("TRDGRA0 = _0C7F_TMRD_TRDGRA0_VALUE;"), c);
			assertTrue(c.contains("TRDGRC0 = _0C7F_TMRD_TRDGRA0_VALUE;"), c);
			assertTrue(c.contains("PM1 &= 0xDFU;"), c);
			assertTrue(read(project, "r_cg_timer.h").contains("#define _095F_TMRD_TRDGRB0_VALUE"));
		});
	}

	/**
	 * Reset synchronous PWM mode on TMRD0 (it takes TRD1 too), CC-RL: a 100 us period of fCLK with
	 * PWM1-PWM3 at 50 % on TRDGRB0, TRDGRA1 and TRDGRB1; TMRD1 then may not run a function of its
	 * own (TmrdProblemChecker).
	 */
	public void resetSynchronousPwm() throws Exception {
		timers.inProject("rd_rs", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			tmrd(timer, "0", "ResetsynchronousPWMmode");
			assertEquals(0, conflicts(timer));
			tmrd(timer, "1", "Outputcomparefunction");
			assertEquals(2, conflicts(timer));
			select(options(allocatable(timer, "TMRD1")), "Functions", "Unused");
			assertEquals(0, conflicts(timer));
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDFCR = _01_TMRD_RESET_SYNCHRONOUS_PWM_MODE | _08_TMRD_COUNTER_PHASE_LEVEl_LH | _04_TMRD_NORMAL_PHASE_LEVEl_LH;"), c);
			assertTrue(c.contains("TRDGRA0 = _0C7F_TMRD_TRDGRA0_VALUE;"), c);
			assertTrue(c.contains("TRDGRA1 = _063F_TMRD_TRDGRA1_VALUE;"), c);
			assertTrue(c.contains("| _04_TMRD_TRDIOC0_OUTPUT_DISABLE | _00_TMRD_TRDIOB0_OUTPUT_ENABLE | _01_TMRD_TRDIOA0_OUTPUT_DISABLE;"), c);
			assertFalse(c.contains("R_TMRD1_Create"), c);
		});
	}

	/**
	 * Complementary PWM mode on TMRD0, LLVM: 100 us carrier with 1 us dead time and 25 us widths
	 * of fCLK, buffers transferred at the TRD0/TRDGRA0 match, TRD1 underflow interrupt on INTTRD1.
	 */
	public void complementaryPwm() throws Exception {
		timers.inProject("rd_cp", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrd(timer, "0", "ComplementaryPWMmode");
			select(pwm, "registerSetting", "match");
			select(pwm, "interruptUnderflow1", "enable");
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDFCR = _03_TMRD_COMPLEMENTARY_PWM_MODE_MATCH | _08_TMRD_COUNTER_PHASE_LEVEl_LH | _04_TMRD_NORMAL_PHASE_LEVEl_LH;"), c);
			assertTrue(c.contains("TRD0 = _0020_TMRD_DEAD_TIME_VALUE;"), c);
			assertTrue(c.contains("TRDGRD0 = _04AF_TMRD_TRDGRB0_VALUE;"), c);
			assertTrue(c.contains("TRDIER1 = _10_TMRD_UDIE_ENABLE | _00_TMRD_IMIB_DISABLE | _00_TMRD_IMIA_DISABLE;"), c);
			assertTrue(c.contains("TRDSTR |= (uint8_t)(_01_TMRD_TRD0_COUNT_START | _02_TMRD_TRD1_COUNT_START);"), c);
			assertTrue(read(project, "r_cg_vector_table.c").contains("/* 0x0058 INTTRD1 (G14) */ r_tmr_rd1_interrupt,"));
			assertTrue(read(project, "r_cg_timer_user.c").contains("\nvoid r_tmr_rd1_interrupt(void)"));
		});
	}

	/**
	 * PWM3 mode on TMRD0, CC-RL: 100 us period of fCLK, TRDIOA0 active for 50 us (TRDGRA1 =
	 * period - width), TRDIOB0 active for 25 us after a 25 us delay, TRDIOB0 active low.
	 */
	public void pwm3Mode() throws Exception {
		timers.inProject("rd_p3", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrd(timer, "0", "PWM3mode");
			select(pwm, "TRDIOB0InitialLevel", "low");
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDFCR = _00_TMRD_TRDFCR_PWM3_MODE;"), c);
			assertTrue(c.contains("| _00_TMRD_TRDIOB0_INITIAL_OUTPUT_L | _01_TMRD_TRDIOA0_INITIAL_OUTPUT_H);"), c);
			assertTrue(c.contains("TRDGRA1 = _063F_TMRD_TRDGRA1_VALUE;"), c);
			assertTrue(c.contains("TRDGRB0 = _031F_TMRD_TRDGRB0_VALUE;"), c);
			assertTrue(c.contains("TRDGRB1 = _063F_TMRD_TRDGRB1_VALUE;"), c);
		});
	}

	/**
	 * PWM mode with 6 outputs on TMRD0, CC-RL: TRD0 and TRD1 in step on a 100 us period of fCLK,
	 * TRDIOB0 at 50 % and TRDIOD1 at 25 %, TRDGRC1 as buffer of TRDGRA1 (it takes the period).
	 */
	public void pwm6Outputs() throws Exception {
		timers.inProject("rd_p6", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrd(timer, "0", "PWM6outputs");
			select(pwm, "TRDIOD1Output", "enable");
			item(pwm, "TRDIOD1Duty", "TRDIOD1Duty").setInput("25");
			select(pwm, "TRDGRC1Select", "buffer");
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("| _40_TMRD_TRDGRC1_BUFFER | _00_TMRD_TRDGRD0_GENERAL | _00_TMRD_TRDGRC0_GENERAL | _01_TMRD_TRDSYNC_SYNCHRONOUS;"), c);
			assertTrue(c.contains("TRDCR1 = _60_TMRD_COUNTER_CLEAR_SYNCHRONOUS | _00_TMRD_INETNAL_CLOCK_F1_FIH;"), c);
			assertTrue(c.contains("TRDOER1 = _00_TMRD_TRDIOD1_OUTPUT_ENABLE | _40_TMRD_TRDIOC1_OUTPUT_DISABLE |"), c);
			assertTrue(c.contains("TRDGRC1 = _0C7F_TMRD_TRDGRA0_VALUE;"), c);
			assertTrue(c.contains("TRDGRD1 = _095F_TMRD_TRDGRD1_VALUE;"), c);
		});
	}

	/**
	 * Input capture on TMRD0, CC-RL, counting TRDCLK falling edges (P17, which TRDIOA0 then cannot
	 * use), cleared in step with TRD1, TRDGRD0 capturing at the ELC event instead of a pin.
	 */
	public void trdclkInput() throws Exception {
		timers.inProject("rd_clk", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource capture = tmrd(timer, "0", "Inputcapturefunction");
			select(capture, "clockSource", "input");
			assertFalse(capture.getOption("TRDIOAPin").getEnabled());
			select(capture, "clockEdge", "falling");
			select(capture, "counterClear", "synClear");
			assertTrue(capture.getOption("PinELC").getEnabled());
			select(capture, "PinELC", "enable");
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDCR0 = _60_TMRD_COUNTER_CLEAR_SYNCHRONOUS | _08_TMRD_TRDCLK_EDGE_FALLING | _05_TMRD_COUNT_SOURCE_TRDCLK;"), c);
			assertTrue(c.contains("TRDIORC0 = _80_TMRD_TRDGRD_GENERAL_BUFFER | _40_TMRD_TRDGRD_CAPTURE | _00_TMRD_TRDGRD_CAPTURE_RISING |"), c);
			assertTrue(c.contains("TRDELC |= _02_TMRD_TRD0_ELC_CAPTURE_D;"), c);
			assertTrue(c.contains("PM1 |= 0x80U;"), c);
		});
	}

	/**
	 * PWM mode on TMRD0 with forced cutoff by INTP0 and by the ELC event, TRDIOB0 driven low on
	 * cutoff (TRDDF0), TRDIOC0 and TRDIOD0 left alone.
	 */
	public void pwmForcedCutoff() throws Exception {
		timers.inProject("rd_cut", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrd(timer, "0", "PWM3outputs");
			select(pwm, "INTP0Cutoff", "enable");
			select(pwm, "ELC0Cutoff", "enable");
			select(pwm, "TRDIOBCutoff", "low");
			peripherals().devices.generate(cg, project);

			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRDDF0 = _20_TMRD_TRDIOB_LOW_OUTPUT | _00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE | _00_TMRD_TRDIOD_FORCEDCUTOFF_DISABLE;"), c);
			assertTrue(c.contains("TRDOER2 |= _80_TMRD_TRDPTO_INTP0_ENABLE;"), c);
			assertTrue(c.contains("TRDELC |= _01_TMRD_TRD0_ELC_CUTOFF;"), c);
		});
	}

	/** The function conflicts between TMRD0 and TMRD1 the timer's problem check finds. */
	private static int conflicts(IConfiguration timer) {
		IConfigurationProblemChecker checker = timer.getAdapter(IConfigurationProblemChecker.class);
		checker.clean();
		checker.check();
		int n = 0;
		for (IProblem problem : checker.getProblems()) {
			n += problem instanceof TmrdFunConflictProblem ? 1 : 0;
		}
		return n;
	}

	private PeripheralJobs peripherals() {
		return timers.peripherals;
	}
}
