package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The serial component (SAU0) and the IICA component of an R5F10WLG project, run inside the host. */
class L13SerialJobTest {

	/**
	 * Each job is named in L13SerialJobs as text, so a rename there fails its test only at run
	 * time.
	 */
	@Test
	void uart() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13SerialJobs", "uart");
	}

	@Test
	void csiIicaLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13SerialJobs", "csiIicaLLVM");
	}

	@Test
	void channelsAndRate() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13SerialJobs", "channelsAndRate");
	}
}
