package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The serial component (SAU0/SAU1, IICA0) of an R5F104LG project, run inside the host. */
class G14SerialJobTest {

	/**
	 * This runs the G14SerialJobs method of the same name in the shared host.
	 */
	@Test
	void uart() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14SerialJobs", "uart");
	}

	@Test
	void csiIicIicaLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14SerialJobs", "csiIicIicaLLVM");
	}

	@Test
	void channelsAndRate() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14SerialJobs", "channelsAndRate");
	}
}
