package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The clock output/buzzer output controller and the external interrupts of an RL78/L13 (R5F10WLG) project, run inside the host. */
class L13PclbuzIntpJobTest {

	/**
	 * Each test names its job in L13PclbuzIntpJobs as text, so a renamed job fails only at run
	 * time, not at compile time.
	 */
	@Test
	void clockOutput() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13PclbuzIntpJobs", "clockOutput");
	}

	@Test
	void interrupt() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13PclbuzIntpJobs", "interrupt");
	}

	@Test
	void outputClockFollowsTheClockGenerator() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13PclbuzIntpJobs", "outputClockFollowsTheClockGenerator");
	}

	@Test
	void intpnSettingsFollowItsCheckBox() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13PclbuzIntpJobs", "intpnSettingsFollowItsCheckBox");
	}
}
