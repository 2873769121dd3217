package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The RL78/L13-only components of an R5F10WLG project run inside the host: the comparator, then
 * the rules its page computes.
 */
class L13RestJobTest {

	/**
	 * Jobs are named in L13RestJobs as text, so a rename there is caught only when these tests
	 * run.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13RestJobs", method);
	}

	@Test
	void comparator() throws Throwable {
		run("comparator");
	}

	/** The comparator's sampling clock, edge tags and reference voltage check. */
	@Nested
	class Rules {

		/**
		 * The nested class only groups the rule tests in the report.
		 */
		@Test
		void comparatorSamplingClock() throws Throwable {
			run("comparatorSamplingClock");
		}

		@Test
		void comparatorReferenceVoltage() throws Throwable {
			run("comparatorReferenceVoltage");
		}
	}
}
