package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * The first peripheral components of an RL78/G13 (R5F100LE) CC-RL project, each set through its
 * own classes and generated, run inside the host.
 */
class PeripheralJobTest {

	/**
	 * Each test names its job in PeripheralJobs as text, so renaming a job there is caught only at
	 * run time.
	 */
	@Test
	void clockGenerator() throws Throwable {
		Framework.run("com.velrator.cg.jobs.PeripheralJobs", "clockGenerator");
	}

	@Test
	void watchdogTimer() throws Throwable {
		Framework.run("com.velrator.cg.jobs.PeripheralJobs", "watchdogTimer");
	}

	@Test
	void port() throws Throwable {
		Framework.run("com.velrator.cg.jobs.PeripheralJobs", "port");
	}
}
