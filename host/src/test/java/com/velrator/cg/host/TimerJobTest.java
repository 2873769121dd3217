package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * The timer array unit and the 12-bit interval timer of an RL78/G13 (R5F100LE) project, each set
 * through its own classes and generated, run inside the host.
 */
class TimerJobTest {

	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.TimerJobs", method);
	}

	@Test
	void intervalTimer() throws Throwable {
		run("intervalTimer");
	}

	@Test
	void intervalTimerIT() throws Throwable {
		run("intervalTimerIT");
	}
}
