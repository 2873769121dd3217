/*
 * Drives the interval timer configuration in two device projects and checks the generated IT
 * sources. Each job builds its project and hands it to inProject. inProject loads the project,
 * switches the timer from unused to used, and passes the timer's option source to a lambda. The
 * lambda sets items, generates code and reads back r_cg_it.c, its header, the user file and the
 * init or vector files. The project is unloaded in a finally block, so it is unloaded even when an
 * assertion in the check fails.
 */
package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.issue.InputDisabledIssue;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the 12-bit interval timer of an RL78/G14 (R5F104LG, the G13's classes)
 * and of an RL78/L13 (R5F10WLG, L13IT with its own ids and IT/r_cg_it files) project.
 */
public class ItG14L13Jobs {

	/**
	 * Shared helper whose devices field loads the projects and runs code generation for both jobs
	 * here.
	 */
	final PeripheralJobs peripherals = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project, IAllocatableOptionSource it) throws Exception;
	}

	/**
	 * Precondition: the timer must start unused, or the first assertion fails. Only after "used"
	 * is selected does getInuse turn true, and each check relies on that before it sets interval
	 * or priority items.
	 */
	void inProject(IProject project, Check check) throws Exception {
		ICGProject cg = peripherals.devices.load(project);
		try {
			IConfiguration it = peripherals.configuration(cg, TimerJobs.IT);
			assertFalse(it.getInuse());
			IAllocatableOptionSource options = options(it);
			select(options, "itOperationSetting", "used");
			assertTrue(it.getInuse());
			check.run(cg, project, options);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

	/** G14, CC-RL: 10 ms of fIL at level 2. */
	public void intervalTimerG14() throws Exception {
		inProject(G14Jobs.create("it_g14", DeviceJobs.CCRL_PROJECT_TYPE), (cg, project, options) -> {
			// The input is text; "10" is read in the unit the IntervalUnit option currently holds,
			// which this job leaves at its default.
			item(options, "IntervalValue", "intervalValueText").setInput("10");
			select(options, "Priority", "Level2");
			peripherals.devices.generate(cg, project);

			String c = read(project, "r_cg_it.c");
			// Level2 shows up as ITPR1 = 1U; only that priority bit is checked here.
			assertTrue(c.contains("ITPR1 = 1U;"), c);
			assertTrue(c.contains("ITMC = _0095_ITMCMP_VALUE;"), c);
			String user = read(project, "r_cg_it_user.c");
			assertTrue(user.contains("#pragma interrupt r_it_interrupt(vect=INTIT)"), user);
			assertTrue(user.contains("static void __near r_it_interrupt(void)"), user);
			assertTrue(read(project, "r_systeminit.c").contains("R_IT_Create();"));
		});
	}

	/**
	 * L13, LLVM: without an RTC/IT clock (fSUB stopped) "Used" is flagged; on fIL 100 ms and 2000 us
	 * give their counts, the handler is in the user file and the vector table.
	 */
	public void intervalTimerL13() throws Exception {
		IProject l13 = HostJobs.newProject("it_l13", HostJobs.LLVM_TYPE, L13Jobs.DEVICE);
		inProject(l13, (cg, project, options) -> {
			IItem used = item(options, "itOperationSetting", "used");
			// The issue is checked before the system selection because the RTC/IT clock choice on
			// the system page is what clears it; the message prints whichever issue was found.
			assertTrue(issue(used) instanceof InputDisabledIssue, String.valueOf(issue(used)));
			select(L13Jobs.system(peripherals, cg), "rtcCmbOpt", "rtcCmbOpt1");
			assertNull(issue(used));
			IItem interval = item(options, "IntervalValue", "intervalValueText");
			interval.setInput("100");
			assertEquals(1499L, interval.getValue());
			// The unit is switched before the new input, so 2000 is taken in microseconds and the
			// count drops from 1499 to 29.
			select(options, "IntervalUnit", "us");
			interval.setInput("2000");
			assertEquals(29L, interval.getValue());
			peripherals.devices.generate(cg, project);

			String h = read(project, "r_cg_it.h");
			// 0x001D is 29, the count asserted above, so the header define matches the value the
			// item computed.
			assertTrue(h.contains("#define _001D_ITMCMP_VALUE"), h);
			String c = read(project, "r_cg_it.c");
			assertTrue(c.contains("ITMC = _001D_ITMCMP_VALUE;"), c);
			String user = read(project, "r_cg_it_user.c");
			assertFalse(user.contains("#pragma"), user);
			// The leading newline makes the handler start its own line, so a declaration with a
			// static or __near prefix would not match.
			assertTrue(user.contains("\nvoid r_it_interrupt(void)"), user);
			assertTrue(read(project, "r_cg_vector_table.c").contains("/* 0x0038 INTIT */ r_it_interrupt,"));
			assertTrue(read(project, "r_cg_hardware_setup.c").contains("R_IT_Create();"));
		});
	}
}
