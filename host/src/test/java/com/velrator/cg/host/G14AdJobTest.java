package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The A/D converter of an RL78/G14 (R5F104LG) project, run inside the host. */
class G14AdJobTest {

	/**
	 * The name must match a public no-argument method of G14AdJobs.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14AdJobs", method);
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
	void pinsOfTheDevice() throws Throwable {
		run("pinsOfTheDevice");
	}
}
