package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The DMA controller, voltage detector and real-time clock of an RL78/G14 (R5F104LG) project run
 * inside the host, then the rules their pages compute.
 */
class G14DmaLvdRtcJobTest {

	/**
	 * The name must match a public no-argument method of G14DmaLvdRtcJobs.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14DmaLvdRtcJobs", method);
	}

	@Test
	void dmaController() throws Throwable {
		run("dmaController");
	}

	@Test
	void voltageDetector() throws Throwable {
		run("voltageDetector");
	}

	@Test
	void realTimeClock() throws Throwable {
		run("realTimeClock");
	}

	@Test
	void realTimeClockLLVM() throws Throwable {
		run("realTimeClockLLVM");
	}

	/** The DMA RAM range and triggers of the R5F104LG, the RTC page against the RTC clock. */
	@Nested
	class Rules {

		/**
		 * The nested class groups the report only. Its checks share the host and its workspace
		 * with the outer ones.
		 */
		@Test
		void dmaRamRangeAndTriggers() throws Throwable {
			run("dmaRamRangeAndTriggers");
		}

		@Test
		void rtcFollowsTheClock() throws Throwable {
			run("rtcFollowsTheClock");
		}
	}
}
