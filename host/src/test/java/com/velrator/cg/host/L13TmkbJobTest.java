package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The RL78/L13 timer KB20 (TMKB) of an R5F10WLG project runs inside the host: standalone mode 1
 * generated into r_cg_kb20, then the rules its page computes.
 */
class L13TmkbJobTest {

	/**
	 * Jobs are named in L13TmkbJobs as text, so renaming one there fails only when its test runs.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13TmkbJobs", method);
	}

	@Test
	void standaloneMode1() throws Throwable {
		run("standaloneMode1");
	}

	/** The page's ranges, clock check and register tags of the three modes. */
	@Nested
	class Rules {

		/**
		 * The nested class only groups the rule tests in the report.
		 */
		@Test
		void standaloneMode1Rules() throws Throwable {
			run("standaloneMode1Rules");
		}

		@Test
		void standaloneMode2AndPfcRules() throws Throwable {
			run("standaloneMode2AndPfcRules");
		}
	}
}
