/*
 * Runs each G14 job by name through Framework.run, inside the same host that every other test
 * class in this JVM starts or reuses.
 */
package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** A new RL78/G14 (R5F104LG) project and its components, run inside the host. */
class G14JobTest {

	@Test
	void newProject() throws Throwable {
		// Job methods must be public and take no arguments, since Framework.run looks them up with
		// getMethod(name) and invokes them on a new instance.
		Framework.run("com.velrator.cg.jobs.G14Jobs", "newProject");
	}

	@Test
	void clockGenerator() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14Jobs", "clockGenerator");
	}

	@Test
	void port() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14Jobs", "port");
	}

	@Test
	void watchdogTimer() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14Jobs", "watchdogTimer");
	}

	@Test
	void llvmProject() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14Jobs", "llvmProject");
	}

	@Test
	void eventLinkController() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14Jobs", "eventLinkController");
	}

	@Test
	void dataTransferController() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14Jobs", "dataTransferController");
	}
}
