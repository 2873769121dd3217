package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The A/D converter of an RL78/L12 (R5F10RLC) project, run inside the host. */
class L12AdJobTest {

	/**
	 * Jobs are named in L12AdJobs as text, so a renamed job shows up only when these tests run.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12AdJobs", method);
	}

	@Test
	void adConverter() throws Throwable {
		run("adConverter");
	}

	@Test
	void adConverterLLVM() throws Throwable {
		run("adConverterLLVM");
	}

	@Test
	void pageOfTheDevice() throws Throwable {
		run("pageOfTheDevice");
	}
}
