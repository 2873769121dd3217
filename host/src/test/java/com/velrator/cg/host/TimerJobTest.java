package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The timer array unit and the 12-bit interval timer of an RL78/G13 (R5F100LE) project, each set
 * through its own classes and generated, run inside the host.
 */
class TimerJobTest {

	/**
	 * Outer and nested tests name jobs in TimerJobs as text, so a rename there is caught only when
	 * the test runs.
	 */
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

	/** The rules the timer pages compute: registers from the clock, master and slave pairs, channel functions. */
	@Nested
	class Rules {

		/**
		 * The nested class only groups the rule tests in the report; run and the jobs class are
		 * shared with the outer tests.
		 */
		@Test
		void intervalFollowsTheClock() throws Throwable {
			run("intervalFollowsTheClock");
		}

		@Test
		void pwmDutyFollowsTheMasterPeriod() throws Throwable {
			run("pwmDutyFollowsTheMasterPeriod");
		}

		@Test
		void masterAndSlaveIssues() throws Throwable {
			run("masterAndSlaveIssues");
		}

		@Test
		void channelFunctionsAndModes() throws Throwable {
			run("channelFunctionsAndModes");
		}

		@Test
		void itIntervalFollowsTheClock() throws Throwable {
			run("itIntervalFollowsTheClock");
		}
	}
}
