package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * The Conflicts view and the Device Top View of an RL78/G13 (R5F100LE) project, run inside the
 * host.
 */
class UiJobTest {

	/**
	 * Each test names its job in UiJobs as text, so a rename there fails only at run time.
	 */
	@Test
	void conflictsView() throws Throwable {
		Framework.run("com.velrator.cg.jobs.UiJobs", "conflictsView");
	}

	@Test
	void conflictsViewKeepsOtherMarkers() throws Throwable {
		Framework.run("com.velrator.cg.jobs.UiJobs", "conflictsViewKeepsOtherMarkers");
	}

	@Test
	void deviceTopView() throws Throwable {
		Framework.run("com.velrator.cg.jobs.UiJobs", "deviceTopView");
	}
}
