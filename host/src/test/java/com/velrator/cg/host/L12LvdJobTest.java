package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The voltage detector of an RL78/L12 (R5F10RLC) project run inside the host (CC-RL and LLVM),
 * then the rules its page computes.
 */
class L12LvdJobTest {

	/**
	 * Both outer tests and the nested rules name jobs in L12LvdJobs as text, so a rename there is
	 * caught only at run time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12LvdJobs", method);
	}

	@Test
	void voltageDetector() throws Throwable {
		run("voltageDetector");
	}

	@Test
	void voltageDetectorLLVM() throws Throwable {
		run("voltageDetectorLLVM");
	}

	/** The levels against the mode, the wait count against the clock, the option byte against the mode. */
	@Nested
	class Rules {

		/**
		 * The nested class only groups the rule tests in the report.
		 */
		@Test
		void levelsFollowTheMode() throws Throwable {
			run("levelsFollowTheMode");
		}

		@Test
		void waitCountAndOptionByte() throws Throwable {
			run("waitCountAndOptionByte");
		}
	}
}
