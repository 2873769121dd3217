package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The voltage detector of an RL78/G13 (R5F100LE) CC-RL project, run inside the host. */
class LvdJobTest {

	/**
	 * All three jobs are named in LvdJobs as text, so a rename there fails only at run time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.LvdJobs", method);
	}

	@Test
	void voltageDetector() throws Throwable {
		run("voltageDetector");
	}

	@Test
	void levelsFollowTheMode() throws Throwable {
		run("levelsFollowTheMode");
	}

	@Test
	void waitCountFollowsTheClock() throws Throwable {
		run("waitCountFollowsTheClock");
	}
}
