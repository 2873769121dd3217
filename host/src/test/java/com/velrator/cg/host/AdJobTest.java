package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The A/D converter of an RL78/G13 (R5F100LE) project, set through its own classes and generated,
 * and the rules its page computes, run inside the host.
 */
class AdJobTest {

	/**
	 * The name must match a public no-argument method of AdJobs, or getMethod throws
	 * NoSuchMethodException.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.AdJobs", method);
	}

	/**
	 * All test classes share one host and its workspace for the whole JVM, so a check sees what
	 * earlier checks left.
	 */
	@Test
	void adConverter() throws Throwable {
		run("adConverter");
	}

	@Test
	void adConverterLLVM() throws Throwable {
		run("adConverterLLVM");
	}

	/** The device's pins and the conversion time calculators, conditions and issues. */
	@Nested
	class ConversionTime {

		/**
		 * Nested classes only group the report. Their checks run in the same host as the outer
		 * ones.
		 */
		@Test
		void pinsOfTheDevice() throws Throwable {
			run("pinsOfTheDevice");
		}

		@Test
		void conversionTimeFollowsTheClock() throws Throwable {
			run("conversionTimeFollowsTheClock");
		}

		@Test
		void selectedTimeOutOfRangeIsAnIssue() throws Throwable {
			run("selectedTimeOutOfRangeIsAnIssue");
		}

		@Test
		void newG12OpensInRange() throws Throwable {
			run("newG12OpensInRange");
		}

		@Test
		void operatingVoltageLimitsTheModes() throws Throwable {
			run("operatingVoltageLimitsTheModes");
		}
	}

	/** The bound value calculators, the output sockets and the pin conflicts. */
	@Nested
	class InputsAndPins {

		@Test
		void boundsOfTheResult() throws Throwable {
			run("boundsOfTheResult");
		}

		@Test
		void socketsListPinsAndChannels() throws Throwable {
			run("socketsListPinsAndChannels");
		}

		@Test
		void analogPinConflictsWithThePort() throws Throwable {
			run("analogPinConflictsWithThePort");
		}
	}
}
