package com.velrator.cg.jobs;

import static com.velrator.cg.jobs.IntpJobs.has;
import static com.velrator.cg.jobs.PeripheralJobs.options;
import static com.velrator.cg.jobs.PeripheralJobs.read;
import static com.velrator.cg.jobs.PeripheralJobs.select;
import static com.velrator.cg.jobs.TimerJobs.issue;
import static com.velrator.cg.jobs.TimerJobs.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.SeverityType;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.ui.project.CGProjectManager;

/**
 * Runs inside the host: the 12-bit interval timer (L12IT) and the timer array unit (L12TAU) of an
 * RL78/L12 (R5F10RLC) project.
 */
public class L12TimerJobs {

	final PeripheralJobs peripherals = new PeripheralJobs();

	interface Check {
		void run(ICGProject cg, IProject project) throws Exception;
	}

	void inProject(String name, String type, Check check) throws Exception {
		IProject project = HostJobs.newProject(name, type, L12Jobs.DEVICE);
		ICGProject cg = peripherals.devices.load(project);
		try {
			check.run(cg, project);
		} finally {
			CGProjectManager.unloadProject(project);
		}
	}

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
			select(L13Jobs.system(peripherals, cg), "rtcCmbOpt", "rtcCmbOpt1");
			IAllocatableOptionSource options = it(cg);
			item(options, "IntervalValue", "intervalValueText").setInput("10");
			select(options, "Priority", "Level2");
			peripherals.devices.generate(cg, project);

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
			select(L13Jobs.system(peripherals, cg), "rtcCmbOpt", "rtcCmbOpt1");
			IItem interval = item(options, "IntervalValue", "intervalValueText");
			interval.setInput("300");
			assertEquals(SeverityType.ERROR, issue(interval).getType(), "4500 counts of fIL");
			interval.setInput("100");
			assertNotEquals(SeverityType.ERROR, issue(interval).getType());
			assertEquals(1499L, interval.getValue());
			select(options, "IntervalUnit", "us");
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
}
