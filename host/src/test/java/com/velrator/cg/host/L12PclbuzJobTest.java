package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The clock output/buzzer output controller of an RL78/L12 (R5F10RLC) project, run inside the host. */
class L12PclbuzJobTest {

	/**
	 * Each test names its job in L12PclbuzJobs as text, so renaming a job there breaks its test
	 * only at run time.
	 */
	@Test
	void clockOutputCCRL() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12PclbuzJobs", "clockOutputCCRL");
	}

	@Test
	void clockOutputLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12PclbuzJobs", "clockOutputLLVM");
	}

	@Test
	void outputClockFollowsTheClockGenerator() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12PclbuzJobs", "outputClockFollowsTheClockGenerator");
	}
}
