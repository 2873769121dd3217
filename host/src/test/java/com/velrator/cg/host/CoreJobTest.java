package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** Core's project jobs, run inside the host. */
class CoreJobTest {

	/**
	 * The first Framework.run in the JVM starts the host, and later calls reuse it.
	 */
	@Test
	void createLoadSaveRoundTrip() throws Throwable {
		Framework.run("com.velrator.cg.jobs.CoreJobs", "createLoadSaveRoundTrip");
	}
}
