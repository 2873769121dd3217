/*
 * Each test passes a job method's name to Framework.run, which starts the host once per JVM and
 * then reuses it, so all tests here share one framework and workspace.
 */
package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The jobs of an RL78/G13 (R5F100LE) project with CC-RL and LLVM, run inside the host. */
class DeviceJobTest {

	@Test
	void createCCRLProject() throws Throwable {
		// The job is found by reflection, so a renamed method in DeviceJobs fails here with
		// NoSuchMethodException, not at compile time.
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "createCCRLProject");
	}

	@Test
	void createLLVMProject() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "createLLVMProject");
	}

	@Test
	void loadSaveRoundTrip() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "loadSaveRoundTrip");
	}

	@Test
	void pinCommentAfterDeviceChange() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "pinCommentAfterDeviceChange");
	}

	@Test
	void generateCCRL() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "generateCCRL");
	}

	@Test
	void generateLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "generateLLVM");
	}

	@Test
	void report() throws Throwable {
		// The job's own exception reaches JUnit, because Framework.run rethrows the cause of the
		// reflective call.
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "report");
	}

	@Test
	void properties() throws Throwable {
		Framework.run("com.velrator.cg.jobs.DeviceJobs", "properties");
	}
}
