package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The G14-only comparator and D/A converter of an R5F104LG project, run inside the host. */
class G14AnalogJobTest {

	/**
	 * The name must match a public no-argument method of G14AnalogJobs. A failure inside it is
	 * reported as thrown.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14AnalogJobs", method);
	}

	@Test
	void comparator() throws Throwable {
		run("comparator");
	}

	@Test
	void comparatorLLVM() throws Throwable {
		run("comparatorLLVM");
	}

	@Test
	void comparatorRules() throws Throwable {
		run("comparatorRules");
	}

	@Test
	void daConverter() throws Throwable {
		run("daConverter");
	}

	@Test
	void daConversionValueRange() throws Throwable {
		run("daConversionValueRange");
	}
}
