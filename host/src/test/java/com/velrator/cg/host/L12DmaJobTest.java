package com.velrator.cg.host;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * The DMA controller of an RL78/L12 (R5F10RLC) project run inside the host, then the rules its
 * page computes.
 */
class L12DmaJobTest {

	/**
	 * Every job is named in L12DmaJobs as text, so a rename there is caught at run time, not at
	 * compile time.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12DmaJobs", method);
	}

	@Test
	void dmaController() throws Throwable {
		run("dmaController");
	}

	@Test
	void dmaControllerLLVM() throws Throwable {
		run("dmaControllerLLVM");
	}

	/** The RAM range of the R5F10RLC and the L12 start sources. */
	@Nested
	class Rules {

		/**
		 * Runs through the same L12DmaJobs class; the nested class only groups the report.
		 */
		@Test
		void dmaRamAndTriggersOfTheL12() throws Throwable {
			run("dmaRamAndTriggersOfTheL12");
		}
	}
}
