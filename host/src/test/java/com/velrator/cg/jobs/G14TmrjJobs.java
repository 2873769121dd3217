package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.G14TimerJobs.tmrj;
import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;

/**
 * Runs inside the host: timer RJ0 of an R5F104LG project in its pulse output, event counter and
 * measurement modes.
 */
public class G14TmrjJobs {

	final G14TimerJobs timers = new G14TimerJobs();

	/**
	 * Only modes whose allocatable is an AbstractGenerate can be passed here. The value is the one
	 * generated into TRJ0.
	 */
	static int register(IAllocatableOptionSource mode) {
		return ((AbstractGenerate) mode.getAllocatable()).getTmrjValue();
	}

	/**
	 * Event counter mode, CC-RL: 1000 counts of both TRJIO0 edges through the fCLK/8 filter while
	 * TO02 is high, TRJO0 output, the interrupt at level 2; the registers, the TRJIO0 (P01) input
	 * and TRJO0 (P30) output ports and the ISR.
	 */
	public void eventCounter() throws Exception {
		timers.inProject("rj_counter", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource counter = tmrj(timer, "eventCounterMode");
			assertTrue(timer.getInuse());
			// 1000 counts go into TRJ0 as 999 = 0x03E7, as checked below.
			item(counter, "countValueInput", "countValueInputValue").setInput("1000");
			select(counter, "polaritySetting", "bothEdge");
			select(counter, "inputUsed", "Enable");
			select(counter, "samplingClockSelect", "samplingSelect8");
			select(counter, "intp4Select", "eventPwm");
			select(counter, "pwmSelect", "selectTO02");
			select(counter, "eventSelect", "intp4SelectH");
			select(counter, "enableOutput", "Enable");
			select(counter, "priorityCombo", "Level2");
			timers.peripherals.devices.generate(cg, project);

			assertTrue(read(project, "r_cg_timer.h").contains("#define _03E7_TMRJ_TRJ0_VALUE"));
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRJPR10 = 1U;"), c);
			assertTrue(c.contains("TRJMR0 = _02_TMRJ_MODE_EVENT_COUNTER | _08_TMRJ_TRJIO_POLARITY_BOTH"
					+ " | _00_TMRJ_COUNT_SOURCE_FCLK;"), c);
			assertTrue(c.contains("TRJIOC0 = _80_TMRJ_EVENT_ENABLE_PWM | _20_TMRJ_TRJIO_FILTER_FCLK8"
					+ " | _04_TMRJ_TRJO_OUTPUT_ENABLE | _00_TMRJ_TRJIO_POLARITY_0;"), c);
			assertTrue(c.contains("TRJISR0 = _04_TMRJ_PWM_POLARITY_H | _02_TMRJ_PWM_TO02;"), c);
			assertTrue(c.contains("TRJ0 = _03E7_TMRJ_TRJ0_VALUE;"), c);
			// Setting bit 1 of PM0 makes P01 (TRJIO0) an input. Clearing bit 0 of PM3 makes P30
			// (TRJO0) an output.
			assertTrue(c.contains("PM0 |= 0x02U;"), c);
			assertTrue(c.contains("PM3 &= 0xFEU;"), c);
			assertTrue(read(project, "r_cg_timer_user.c")
					.contains("#pragma interrupt r_tmr_rj0_interrupt(vect=INTTRJ0)"));
		});
	}

	/**
	 * The event counter page: the count runs 1 to 65536 into TRJ0 minus one, the sampling clocks
	 * show fCLK (32 MHz) divided in kHz and wait for the filter, the counted edge gives way to both
	 * edges and the PWM output choice to the PWM level period.
	 */
	public void eventCounterRules() throws Exception {
		timers.inProject("rj_counter_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource counter = tmrj(timer, "eventCounterMode");
			IItem count = item(counter, "countValueInput", "countValueInputValue");
			count.setInput("65537");
			// 65537 is the first count past the range.
			assertTrue(issue(count) instanceof OutRangeIssue, String.valueOf(issue(count)));
			count.setInput("65536");
			assertFalse(issue(count) instanceof OutRangeIssue, String.valueOf(issue(count)));
			// The top count of 65536 is written minus one: 65535, the 16-bit maximum.
			assertEquals(65535, register(counter));

			// 32 MHz / 8 = 4000 kHz. The text is filled in even while the option cannot be chosen.
			assertEquals("fCLK/8: 4000", item(counter, "samplingClockSelect", "samplingSelect8").getInput());
			// The sampling clock stays disabled until the input filter is used.
			assertFalse(counter.getOption("samplingClockSelect").getEnabled());
			select(counter, "inputUsed", "Enable");
			assertTrue(counter.getOption("samplingClockSelect").getEnabled());

			// The counted-edge choice applies to a single edge only, so choosing both edges
			// disables it.
			assertTrue(counter.getOption("switchSetting").getEnabled());
			select(counter, "polaritySetting", "bothEdge");
			assertFalse(counter.getOption("switchSetting").getEnabled());

			// With INTP4 as the event, the level choice is enabled and the PWM output choice is
			// disabled. Choosing the PWM event brings the PWM output choice back.
			select(counter, "intp4Select", "eventIntp4");
			assertTrue(counter.getOption("eventSelect").getEnabled());
			assertFalse(counter.getOption("pwmSelect").getEnabled());
			select(counter, "intp4Select", "eventPwm");
			assertTrue(counter.getOption("pwmSelect").getEnabled());
		});
	}

	/**
	 * The measurement pages: TRJ0 takes 1 to 65535 as typed, falling back to 65535, and fSUB is no
	 * count source while the subsystem clock is stopped.
	 */
	public void measurementRules() throws Exception {
		timers.inProject("rj_width_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource width = tmrj(timer, "pulseWidthMode");
			// While the subsystem clock is stopped, fSUB cannot be picked as count source.
			assertFalse(item(width, "countSourceSetting", "fsub").getEnabled());
			IItem value = item(width, "trjxValueInput", "trjxValueInputValue");
			value.setInput("1000");
			// Measurement modes take the value as typed, with no minus one.
			assertEquals(1000, register(width));
			value.setInput("0");
			assertTrue(issue(value) instanceof OutRangeIssue, String.valueOf(issue(value)));
			// An out-of-range value leaves 65535 in the register, not the last valid 1000.
			assertEquals(65535, register(width));
		});
	}

	/**
	 * The page left on its Setting tab and opened again after the mode went back to unused: it
	 * opens on the Functions tab alone.
	 */
	public void reopenUnused() throws Exception {
		timers.inProject("rj_reopen", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			tmrj(timer, "timerMode");
			// The same page object builds both composites, so a tab it remembers between them
			// would show in the second.
			ICompositeSource page = allocatable(timer, "TMRJ").getAdapter(ICompositeSource.class);
			Shell shell = new Shell(Display.getDefault());
			try {
				((TabFolder) page.createComposite(shell, SWT.NONE).getChildren()[0]).setSelection(1);
				shell.dispose();
				// The mode goes back to unused only after the first shell is gone, as when the
				// page was closed.
				select(options(allocatable(timer, "TMRJ")), "tmrjOption", "unused");
				// The variable is reassigned so that finally disposes this second shell. The first
				// one is already disposed.
				shell = new Shell(Display.getDefault());
				TabFolder tabs = (TabFolder) page.createComposite(shell, SWT.NONE).getChildren()[0];
				// Unused has only the Functions tab, and the earlier Setting selection must not
				// carry over.
				assertEquals(1, tabs.getItemCount());
				assertEquals(0, tabs.getSelectionIndex());
			} finally {
				shell.dispose();
			}
		});
	}
}
