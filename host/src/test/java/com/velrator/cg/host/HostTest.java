package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The assembled host starts the project's bundles and their services. */
class HostTest {

	/**
	 * The test name and the HostChecks method name differ, and only the string passed here must
	 * match.
	 */
	@Test
	void projectBundlesAreActive() throws Throwable {
		Framework.run("com.velrator.cg.jobs.HostChecks", "projectBundlesActive");
	}

	@Test
	void componentsAreSatisfied() throws Throwable {
		Framework.run("com.velrator.cg.jobs.HostChecks", "componentsSatisfied");
	}
}
