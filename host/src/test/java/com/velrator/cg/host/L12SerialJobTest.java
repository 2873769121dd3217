package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The serial component (SAU0 with UART0 and CSI00, IICA0) of an R5F10RLC project, run inside the host. */
class L12SerialJobTest {

	/**
	 * Each job is named in L12SerialJobs as text, so a rename there fails its test only at run
	 * time.
	 */
	@Test
	void uart() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12SerialJobs", "uart");
	}

	@Test
	void csiIicaLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12SerialJobs", "csiIicaLLVM");
	}

	@Test
	void channelsAndRates() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12SerialJobs", "channelsAndRates");
	}
}
