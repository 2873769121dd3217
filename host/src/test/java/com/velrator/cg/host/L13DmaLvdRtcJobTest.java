package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The DMA controller, voltage detector and real-time clock of an RL78/L13 (R5F10WLG) project run
 * inside the host, then the rules their pages compute.
 */
class L13DmaLvdRtcJobTest {

	/**
	 * Outer and nested tests name jobs in L13DmaLvdRtcJobs as text, so renaming one there is
	 * caught only at run time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13DmaLvdRtcJobs", method);
	}

	@Test
	void dmaController() throws Throwable {
		run("dmaController");
	}

	@Test
	void dmaControllerLLVM() throws Throwable {
		run("dmaControllerLLVM");
	}

	@Test
	void voltageDetector() throws Throwable {
		run("voltageDetector");
	}

	@Test
	void realTimeClock() throws Throwable {
		run("realTimeClock");
	}

	/** The DMA RAM side by address or symbol, the RTC page against the RTC clock. */
	@Nested
	class Rules {

		/**
		 * Nesting only groups the rule tests; they use the same jobs class as the outer tests.
		 */
		@Test
		void dmaAddressOrSymbol() throws Throwable {
			run("dmaAddressOrSymbol");
		}

		@Test
		void rtcFollowsTheClock() throws Throwable {
			run("rtcFollowsTheClock");
		}
	}
}
