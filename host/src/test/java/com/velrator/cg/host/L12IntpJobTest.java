package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The external interrupts and the key interrupt of an RL78/L12 (R5F10RLC) project, run inside the host. */
class L12IntpJobTest {

	/**
	 * Each test names its job in L12IntpJobs as text, so renames surface only at run time.
	 */
	@Test
	void interruptCCRL() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12IntpJobs", "interruptCCRL");
	}

	@Test
	void interruptLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12IntpJobs", "interruptLLVM");
	}

	@Test
	void channelsAndKeyInputsOfThePackage() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L12IntpJobs", "channelsAndKeyInputsOfThePackage");
	}
}
