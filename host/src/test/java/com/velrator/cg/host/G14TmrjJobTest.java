package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** Timer RJ0 of an R5F104LG project in its pulse output, event counter and measurement modes, run inside the host. */
class G14TmrjJobTest {

	/**
	 * Each test runs the G14TmrjJobs method of the same name. A mismatch fails with
	 * NoSuchMethodException.
	 */
	@Test
	void eventCounter() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrjJobs", "eventCounter");
	}

	@Test
	void eventCounterRules() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrjJobs", "eventCounterRules");
	}

	@Test
	void measurementRules() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrjJobs", "measurementRules");
	}

	@Test
	void reopenUnused() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrjJobs", "reopenUnused");
	}
}
