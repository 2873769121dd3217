package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The A/D converter of an RL78/L13 (R5F10WLG) project, run inside the host. */
class L13AdJobTest {

	/**
	 * Jobs are named in L13AdJobs as text, so a rename there shows up only when these tests run.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13AdJobs", method);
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
