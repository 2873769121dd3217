package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The real-time clock of an RL78/L12 (R5F10RLC) project run inside the host, then the rules its
 * page computes.
 */
class L12RtcJobTest {

	/**
	 * Outer and nested tests all name their jobs in L12RtcJobs as text, so a rename there surfaces
	 * only at run time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12RtcJobs", method);
	}

	@Test
	void realTimeClock() throws Throwable {
		run("realTimeClock");
	}

	@Test
	void realTimeClockLLVM() throws Throwable {
		run("realTimeClockLLVM");
	}

	/** The RTC page against the L12 clock generator's RTC clock, the initial year. */
	@Nested
	class Rules {

		/**
		 * The nested class only groups this rule test in the report.
		 */
		@Test
		void rtcFollowsTheL12Clock() throws Throwable {
			run("rtcFollowsTheL12Clock");
		}
	}
}
