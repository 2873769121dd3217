package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The interrupt component (INTP0-INTP11 and key interrupt) of an RL78/G13 (R5F100LE) project, run
 * inside the host: generated for CC-RL and LLVM, then the rules its page computes.
 */
class IntpJobTest {

	/**
	 * Every test here names its job in IntpJobs as text, so renaming a job there is caught only
	 * when the test runs, not by the compiler.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.IntpJobs", method);
	}

	@Test
	void interruptCCRL() throws Throwable {
		run("interruptCCRL");
	}

	@Test
	void interruptLLVM() throws Throwable {
		run("interruptLLVM");
	}

	/** The enabled settings, edge registers and key inputs the page computes. */
	@Nested
	class Rules {

		/**
		 * Nesting only groups the report; these tests use the same IntpJobs class as the outer
		 * ones.
		 */
		@Test
		void intpnSettingsFollowItsCheckBox() throws Throwable {
			run("intpnSettingsFollowItsCheckBox");
		}

		@Test
		void edgeRegistersFollowTheChannels() throws Throwable {
			run("edgeRegistersFollowTheChannels");
		}

		@Test
		void keyInterruptInputs() throws Throwable {
			run("keyInterruptInputs");
		}
	}
}
