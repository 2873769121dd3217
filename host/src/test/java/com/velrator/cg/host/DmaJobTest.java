package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The DMA controller of an RL78/G13 (R5F100LE) CC-RL project, run inside the host. */
class DmaJobTest {

	/**
	 * This runs the DmaJobs method of the same name in the shared host.
	 */
	@Test
	void dmaController() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DmaJobs", "dmaController");
	}

	@Test
	void addressAndCountRules() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DmaJobs", "addressAndCountRules");
	}
}
