package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The 12-bit interval timer and the timer array unit of an R5F10RLC (RL78/L12) project, run inside the host. */
class L12TimerJobTest {

	/**
	 * All five jobs are named in L12TimerJobs as text, so a renamed job fails only at run time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12TimerJobs", method);
	}

	@Test
	void intervalTimerCCRL() throws Throwable {
		run("intervalTimerCCRL");
	}

	@Test
	void intervalTimerLLVM() throws Throwable {
		run("intervalTimerLLVM");
	}

	@Test
	void tauCCRL() throws Throwable {
		run("tauCCRL");
	}

	@Test
	void tauLLVM() throws Throwable {
		run("tauLLVM");
	}

	@Test
	void tauRules() throws Throwable {
		run("tauRules");
	}
}
