package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The RL78/L13 timer array unit 0 (L13TAU) of an R5F10WLG project runs inside the host: channel
 * functions generated into r_cg_tau with CC-RL and LLVM, then the rules its pages compute.
 */
class L13TauJobTest {

	/**
	 * Outer and nested tests name jobs in L13TauJobs as text, so a rename there is caught only at
	 * run time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13TauJobs", method);
	}

	@Test
	void intervalTimer() throws Throwable {
		run("intervalTimer");
	}

	@Test
	void delayCountLLVM() throws Throwable {
		run("delayCountLLVM");
	}

	/** Counts from the clock generator, the functions each channel offers, measurement inputs and ranges. */
	@Nested
	class Rules {

		/**
		 * Nesting only groups the rule tests; they use the same jobs class and run as the outer
		 * tests.
		 */
		@Test
		void intervalFollowsTheClock() throws Throwable {
			run("intervalFollowsTheClock");
		}

		@Test
		void channelFunctions() throws Throwable {
			run("channelFunctions");
		}

		@Test
		void measurementInputAndRange() throws Throwable {
			run("measurementInputAndRange");
		}
	}
}
