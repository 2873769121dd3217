package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/**
 * An RL78/G12 (R5F102AA, 30 pins) project run inside the host: its general files and the G12
 * variants of the components, then the rules their pages compute.
 */
class G12JobTest {

	/**
	 * Every G12 check is a public no-argument method of G12Jobs with this name.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.G12Jobs", method);
	}

	/**
	 * The CC-RL and LLVM projects are separate checks, so each reports on its own.
	 */
	@Test
	void projectCCRL() throws Throwable {
		run("projectCCRL");
	}

	@Test
	void projectLLVM() throws Throwable {
		run("projectLLVM");
	}

	@Test
	void adConverter() throws Throwable {
		run("adConverter");
	}

	@Test
	void clockOutput() throws Throwable {
		run("clockOutput");
	}

	@Test
	void interrupt() throws Throwable {
		run("interrupt");
	}

	@Test
	void voltageDetector() throws Throwable {
		run("voltageDetector");
	}

	@Test
	void clocksLLVM() throws Throwable {
		run("clocksLLVM");
	}

	@Test
	void dmaController() throws Throwable {
		run("dmaController");
	}

	@Test
	void serial() throws Throwable {
		run("serial");
	}

	@Test
	void timer() throws Throwable {
		run("timer");
	}

	/**
	 * This runs in the same host and workspace as the checks before it.
	 */
	@Test
	void changeDevice() throws Throwable {
		run("changeDevice");
	}
}
