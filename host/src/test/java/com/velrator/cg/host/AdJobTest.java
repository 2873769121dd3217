package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * The A/D converter of an RL78/G13 (R5F100LE) project, set through its own classes and generated,
 * run inside the host.
 */
class AdJobTest {

	@Test
	void adConverter() throws Throwable {
		Framework.run("com.velrator.cg.jobs.AdJobs", "adConverter");
	}
}
