package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The real-time clock of an RL78/G13 (R5F100LE) project, set through its own classes and generated
 * for CC-RL and LLVM, and the rules its page computes, run inside the host.
 */
class RtcJobTest {

	/**
	 * Outer and nested tests all name jobs in RtcJobs as text, so a renamed job fails only at run
	 * time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.RtcJobs", method);
	}

	@Test
	void realTimeClockCCRL() throws Throwable {
		run("realTimeClockCCRL");
	}

	@Test
	void realTimeClockLLVM() throws Throwable {
		run("realTimeClockLLVM");
	}

	/** The RTC clock from the clock generator: issue, enabled settings, period names. */
	@Nested
	class Clock {

		/**
		 * The nested classes Clock and Values only group the report; they share run with the outer
		 * tests.
		 */
		@Test
		void clockSourceDecidesTheSettings() throws Throwable {
			run("clockSourceDecidesTheSettings");
		}
	}

	/** The register values the calculators compute from the date, time and weekday inputs. */
	@Nested
	class Values {

		@Test
		void initialYearRange() throws Throwable {
			run("initialYearRange");
		}

		@Test
		void hourSystemValues() throws Throwable {
			run("hourSystemValues");
		}

		@Test
		void weekdayValues() throws Throwable {
			run("weekdayValues");
		}
	}
}
