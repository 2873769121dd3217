package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** Timer array unit 0 of an R5F104LG project in the G14 timer component, run inside the host. */
class G14TauJobTest {

	/**
	 * The name must match a public no-argument method of G14TauJobs. JUnit does not promise the
	 * order of the tests.
	 */
	private static void run(String method) throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TauJobs", method);
	}

	@Test
	void intervalTimer() throws Throwable {
		run("intervalTimer");
	}

	@Test
	void intervalTimerLLVM() throws Throwable {
		run("intervalTimerLLVM");
	}

	@Test
	void createChannels() throws Throwable {
		run("createChannels");
	}

	/** Channels 0-3, the interval count from the clock generator, the PWM duty from its master. */
	@Test
	void rules() throws Throwable {
		run("rules");
	}

	/** Event counter, width measurement and delay counter on channels 0 and 1 take TI0n or an ELC event. */
	@Test
	void eventSelect() throws Throwable {
		run("eventSelect");
	}

	@Test
	void inputSource() throws Throwable {
		run("inputSource");
	}
}
