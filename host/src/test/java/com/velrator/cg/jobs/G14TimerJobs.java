package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.allocatable;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.cg.components.codegenerator.issue.OutRangeIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractGenerate;
import com.velrator.cg.components.timer.tmrj.ip1.allocatable.AbstractTMRJ;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the RL78/G14's timers RJ, RG and RD of an R5F104LG project, in the
 * timer component generated into r_cg_timer.
 */
public class G14TimerJobs {

	final PeripheralJobs peripherals = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IConfiguration timer) throws Exception;
	}

	void inProject(String name, String projectType, Check check) throws Exception {
		IProject project = G14Jobs.create("g14tmr_" + name, projectType);
		ICGProject cg = peripherals.devices.load(project);
		try {
			check.run(cg, project, peripherals.configuration(cg, TimerJobs.TAU));
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** Chooses a mode of timer RJ0 and creates its child as the Functions tab does (TMRJComposite). */
	static IAllocatableOptionSource tmrj(IConfiguration timer, String mode) {
		AbstractTMRJ tmrj = (AbstractTMRJ) allocatable(timer, "TMRJ");
		select(options(tmrj), "tmrjOption", mode);
		if (!tmrj.containsChild(mode)) {
			tmrj.addChild(tmrj.createFunction(mode));
		}
		return options(tmrj.getChild(mode));
	}

	// ---------------------------------------------------------------------------------------------
	// timer RJ0

	/** Timer mode: 100 us of fCLK (32 MHz) with the interrupt at level 1, CC-RL. */
	public void timerRJ() throws Exception {
		inProject("rj", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			assertFalse(timer.getInuse());
			IAllocatableOptionSource mode = tmrj(timer, "timerMode");
			assertTrue(timer.getInuse());
			item(mode, "timerValueInput", "timerValueInputValue").setInput("100");
			select(mode, "priorityCombo", "Level1");
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			assertTrue(h.contains("#define _0C7F_TMRJ_TRJ0_VALUE"), h);
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRJPR10 = 0U;"), c);
			assertTrue(c.contains("TRJPR00 = 1U;"), c);
			assertTrue(c.contains("TRJMR0 = _00_TMRJ_MODE_TIMER | _00_TMRJ_COUNT_SOURCE_FCLK;"), c);
			assertTrue(c.contains("TRJ0 = _0C7F_TMRJ_TRJ0_VALUE;"), c);
			assertFalse(c.contains("TAU0"), c);
			String user = read(project, "r_cg_timer_user.c");
			assertTrue(user.contains("#pragma interrupt r_tmr_rj0_interrupt(vect=INTTRJ0)"), user);
			assertTrue(read(project, "r_systeminit.c").contains("R_TMR_RJ0_Create();"));
		});
	}

	/**
	 * The interval's range and register value follow the count source: fSUB not running is an
	 * invalid choice, and fCLK/8 (4 MHz) counts at most 16384 us.
	 */
	public void timerRJCountSource() throws Exception {
		inProject("rj_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource mode = tmrj(timer, "timerMode");
			IItem value = item(mode, "timerValueInput", "timerValueInputValue");
			select(mode, "countSourceSetting", "fsub");
			assertTrue(issue(value) instanceof InvalidSelectionIssue, String.valueOf(issue(value)));
			select(mode, "countSourceSetting", "fclk8");
			value.setInput("20000");
			assertTrue(issue(value) instanceof OutRangeIssue, String.valueOf(issue(value)));
			value.setInput("16000");
			assertFalse(issue(value) instanceof OutRangeIssue, String.valueOf(issue(value)));
			assertEquals(63999, ((AbstractGenerate) mode.getAllocatable()).getTmrjValue());
		});
	}
}
