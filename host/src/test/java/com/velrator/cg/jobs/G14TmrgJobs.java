package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.G14TimerJobs.tmrg;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.timer.tmrg.ip1.issue.TMRGInputIssue;

/**
 * Runs inside the host: the functions of the RL78/G14's timer RG beyond output compare (input
 * capture, PWM, phase counting) in an R5F104LG project.
 */
public class G14TmrgJobs {

	final G14TimerJobs timers = new G14TimerJobs();

	/**
	 * PWM mode, 100 us cycle of fCLK (32 MHz) cleared by TRGGRA, 25 % duty, TRGGRC as the buffer
	 * of TRGGRA, CC-RL: the registers, the buffer value and the TRGIOB output pin (P51).
	 */
	public void timerRGPwm() throws Exception {
		timers.inProject("rg_pwm", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrg(timer, "pwmMode");
			item(pwm, "dutyInput", "dutyInputValue").setInput("25");
			select(pwm, "trggrcSelect", "bufferRegisterTrggra");
			timers.peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			// 100 us at 32 MHz is 3200 counts. TRGGRA holds one less, 3199 = 0x0C7F.
			assertTrue(h.contains("#define _0C7F_TMRG_TRGGRA_VALUE"), h);
			// As TRGGRA's buffer, TRGGRC is loaded with the same cycle value, 0x0C7F.
			assertTrue(h.contains("#define _0C7F_TMRG_TRGGRC_VALUE"), h);
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRGMR = _01_TMRG_MODE_PWM;"), c);
			assertTrue(c.contains("TRGCR = _20_TMRG_CLEAR_SOURCE_TRGGRA | _00_TMRG_COUNT_SOURCE_FCLK;"), c);
			assertTrue(c.contains("TRGIOR = _00_TMRG_TRGGRB_BUFFER_UNUSED | _08_TMRG_TRGGRA_BUFFER_USED;"), c);
			// 3199 - 3200 * 25 % + 0.5
			assertTrue(c.contains("TRGGRB = _095F_TMRG_TRGGRB_VALUE;"), c);
			assertTrue(c.contains("TRGGRC = _0C7F_TMRG_TRGGRC_VALUE;"), c);
			// Clearing bit 1 of PM5 makes P51 (TRGIOB) an output.
			assertTrue(c.contains("PM5 &= 0xFDU;"), c);
			assertTrue(read(project, "r_systeminit.c").contains("R_TMR_RG0_Create();"));
		});
	}

	/**
	 * The PWM duty's range follows the counter clear: cleared by TRGGRA it runs from one count to
	 * 100 % (the cycle's register), cleared by TRGGRB from 0 % to one count short of 100 %; a cycle
	 * out of range leaves no duty.
	 */
	public void timerRGDuty() throws Exception {
		timers.inProject("rg_duty", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource pwm = tmrg(timer, "pwmMode");
			IItem duty = item(pwm, "dutyInput", "dutyInputValue");
			duty.setInput("100");
			// Cleared by TRGGRA, 100 % is the whole cycle, so the duty takes the cycle register's
			// 3199.
			assertEquals(3199L, duty.getValue());
			duty.setInput("0");
			// With the TRGGRA clear, 0 % is below the lowest duty of one count.
			assertTrue(issue(duty) instanceof OutRangeIssue, String.valueOf(issue(duty)));
			select(pwm, "counterClearSelect", "clearTrggrb");
			// Changing the clear source re-checks the duty already typed, with no new input.
			assertFalse(issue(duty) instanceof OutRangeIssue, String.valueOf(issue(duty)));
			duty.setInput("100");
			assertTrue(issue(duty) instanceof OutRangeIssue, String.valueOf(issue(duty)));
			item(pwm, "cycleInput", "cycleInputValue").setInput("3000");
			// A cycle of 3000 is out of range. The duty then reports TMRGInputIssue rather than a
			// range issue.
			assertTrue(issue(duty) instanceof TMRGInputIssue, String.valueOf(issue(duty)));
		});
	}

	/** Input capture: the digital filter's sampling clocks show their frequency, the count source's follows its clock. */
	public void timerRGSampling() throws Exception {
		timers.inProject("rg_filter", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource input = tmrg(timer, "inputCaptureFunction");
			select(input, "trgioaEnabled", "Enable");
			// 32 MHz / 32 = 1000, shown in kHz.
			assertEquals("fCLK/32: 1000", item(input, "samplingClockSelect", "samplingSelect32").getInput());
			select(input, "internalClockSetting", "fclk8");
			// The count source's entry follows the internal clock: 32 MHz / 8 = 4000.
			assertEquals("Count source: 4000", item(input, "samplingClockSelect", "countSource").getInput());
		});
	}

	/** Phase counting: the initial count and the compare values are counts from 1 to 65535. */
	public void timerRGCount() throws Exception {
		timers.inProject("rg_count", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource count = tmrg(timer, "phaseCountingMode");
			IItem initial = item(count, "initialCountInput", "initialCountInputValue");
			// 65536 is one past the 16-bit maximum, 65535.
			initial.setInput("65536");
			assertTrue(issue(initial) instanceof OutRangeIssue, String.valueOf(issue(initial)));
			initial.setInput("300");
			// The initial count is kept as typed, with no minus one.
			assertEquals(300L, initial.getValue());
		});
	}
}
