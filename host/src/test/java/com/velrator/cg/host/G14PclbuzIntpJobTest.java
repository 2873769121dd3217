package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The clock output/buzzer output controller and the interrupt component of an RL78/G14 (R5F104LG) project, run inside the host. */
class G14PclbuzIntpJobTest {

	/**
	 * Each test runs the G14PclbuzIntpJobs method of the same name. A mismatch fails with
	 * NoSuchMethodException.
	 */
	@Test
	void clockOutput() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14PclbuzIntpJobs", "clockOutput");
	}

	@Test
	void interruptCCRL() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14PclbuzIntpJobs", "interruptCCRL");
	}

	@Test
	void interruptLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14PclbuzIntpJobs", "interruptLLVM");
	}

	@Test
	void outputClocksFollowTheClockGenerator() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14PclbuzIntpJobs", "outputClocksFollowTheClockGenerator");
	}

	@Test
	void keyInputsAndEdgeRegisters() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14PclbuzIntpJobs", "keyInputsAndEdgeRegisters");
	}
}
