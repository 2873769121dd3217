package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The clock output/buzzer output controller of an RL78/G13 (R5F100LE) CC-RL project, run inside the host. */
class PclbuzJobTest {

	@Test
	void clockOutput() throws Throwable {
		Framework.run("com.velrator.cg.jobs.PclbuzJobs", "clockOutput");
	}

	@Test
	void pinsetOnlyCareRegTakesTheProvidersValue() throws Throwable {
		Framework.run("com.velrator.cg.jobs.PclbuzJobs", "pinsetOnlyCareRegTakesTheProvidersValue");
	}

	@Test
	void outputClocksFollowTheClockGenerator() throws Throwable {
		Framework.run("com.velrator.cg.jobs.PclbuzJobs", "outputClocksFollowTheClockGenerator");
	}
}
