package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The jobs of the code generator that the host IDE starts (through its stand-ins), run inside the host. */
class HostJobTest {

	/**
	 * Each test runs the HostJobs method of the same name in the shared host.
	 */
	@Test
	void toolchainSettings() throws Throwable {
		Framework.run("com.velrator.cg.jobs.HostJobs", "toolchainSettings");
	}

	@Test
	void changeDevice() throws Throwable {
		Framework.run("com.velrator.cg.jobs.HostJobs", "changeDevice");
	}

	@Test
	void importCgp() throws Throwable {
		Framework.run("com.velrator.cg.jobs.HostJobs", "importCgp");
	}
}
