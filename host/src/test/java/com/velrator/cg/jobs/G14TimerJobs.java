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
import com.velrator.cg.components.timer.tmrg.ip1.allocatable.AbstractTMRG;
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

	/**
	 * The "g14tmr_" prefix names the project. Unloading in finally runs even when a check fails.
	 */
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
		// Selecting the mode does not create its child. containsChild keeps a repeated call from
		// adding a second child.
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
			// 100 us at 32 MHz is 3200 counts, so TRJ0 takes 3199 (0x0C7F).
			item(mode, "timerValueInput", "timerValueInputValue").setInput("100");
			select(mode, "priorityCombo", "Level1");
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			assertTrue(h.contains("#define _0C7F_TMRJ_TRJ0_VALUE"), h);
			String c = read(project, "r_cg_timer.c");
			// Level1 is TRJPR10 = 0, TRJPR00 = 1.
			assertTrue(c.contains("TRJPR10 = 0U;"), c);
			assertTrue(c.contains("TRJPR00 = 1U;"), c);
			assertTrue(c.contains("TRJMR0 = _00_TMRJ_MODE_TIMER | _00_TMRJ_COUNT_SOURCE_FCLK;"), c);
			assertTrue(c.contains("TRJ0 = _0C7F_TMRJ_TRJ0_VALUE;"), c);
			// Only timer RJ is used, so no TAU0 code is generated.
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
			// fSUB is not running, so choosing it is flagged as an invalid selection.
			select(mode, "countSourceSetting", "fsub");
			assertTrue(issue(value) instanceof InvalidSelectionIssue, String.valueOf(issue(value)));
			// fCLK/8 is 4 MHz. The 16-bit counter holds 65536 counts, 16384 us; 20000 us would
			// need 80000.
			select(mode, "countSourceSetting", "fclk8");
			value.setInput("20000");
			assertTrue(issue(value) instanceof OutRangeIssue, String.valueOf(issue(value)));
			value.setInput("16000");
			assertFalse(issue(value) instanceof OutRangeIssue, String.valueOf(issue(value)));
			// 16000 us at 4 MHz is 64000 counts, minus one.
			assertEquals(63999, ((AbstractGenerate) mode.getAllocatable()).getTmrjValue());
		});
	}

	// ---------------------------------------------------------------------------------------------
	// timer RG

	/** Chooses a function of timer RG and creates its child as the Functions tab does (TMRGComposite). */
	static IAllocatableOptionSource tmrg(IConfiguration timer, String function) {
		AbstractTMRG tmrg = (AbstractTMRG) allocatable(timer, "TMRG");
		select(options(tmrg), "tmrgOption", function);
		// Only creates the child if missing, so calling tmrg twice, as timerRGRange does, is
		// harmless.
		if (!tmrg.containsChild(function)) {
			tmrg.addChild(tmrg.createFunction(function));
		}
		return options(tmrg.getChild(function));
	}

	/**
	 * Output compare, cleared by TRGGRA at 50 us of fCLK/8 (4 MHz), TRGGRA interrupt at level 2, LLVM:
	 * the registers, the ISR and its vector.
	 */
	public void timerRG() throws Exception {
		inProject("rg", DeviceJobs.LLVM_PROJECT_TYPE, (cg, project, timer) -> {
			IAllocatableOptionSource compare = tmrg(timer, "outputCompareFunction");
			assertTrue(timer.getInuse());
			select(compare, "internalClockSetting", "fclk8");
			IItem a = item(compare, "trggraInput", "trggraInputValue");
			a.setInput("50");
			// 50 us at 4 MHz is 200 counts, so the value is 199 (0xC7).
			assertEquals(199L, a.getValue());
			select(compare, "prioritySelect", "Level2");
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_timer.h");
			assertTrue(h.contains("#define _00C7_TMRG_TRGGRA_VALUE"), h);
			String c = read(project, "r_cg_timer.c");
			assertTrue(c.contains("TRGPR1 = 1U;"), c);
			assertTrue(c.contains("TRGCR = _20_TMRG_CLEAR_SOURCE_TRGGRA | _03_TMRG_COUNT_SOURCE_FCLK8;"), c);
			// Only the compare match A interrupt is enabled.
			assertTrue(c.contains("TRGIER = _00_TMRG_INTERRUPT_OVERFLOW_DISABLE | _00_TMRG_INTERRUPT_CAPCOMB_DISABLE"
					+ " | _01_TMRG_INTERRUPT_CAPCOMA_ENABLE;"), c);
			assertTrue(c.contains("TRGGRA = _00C7_TMRG_TRGGRA_VALUE;"), c);
			assertTrue(read(project, "r_cg_timer_user.c").contains("\nvoid r_tmr_rg0_interrupt(void)"));
			assertTrue(read(project, "r_cg_vector_table.c").contains("/* 0x005A INTTRG (G14) */ r_tmr_rg0_interrupt,"));
			assertTrue(read(project, "r_hardware_setup.c").contains("R_TMR_RG0_Create();"));
		});
	}

	/** The compare value's range follows the internal clock: 65536 counts of fCLK (32 MHz) are 2048 us. */
	public void timerRGRange() throws Exception {
		inProject("rg_rule", DeviceJobs.CCRL_PROJECT_TYPE, (cg, project, timer) -> {
			IItem a = item(tmrg(timer, "outputCompareFunction"), "trggraInput", "trggraInputValue");
			// 3000 us at fCLK 32 MHz would need 96000 counts, above 65536.
			a.setInput("3000");
			assertTrue(issue(a) instanceof OutRangeIssue, String.valueOf(issue(a)));
			select(tmrg(timer, "outputCompareFunction"), "internalClockSetting", "fclk32");
			assertFalse(issue(a) instanceof OutRangeIssue, String.valueOf(issue(a)));
			// 3000 us at 1 MHz: 3000 counts
			assertEquals(2999L, a.getValue());
		});
	}
}

