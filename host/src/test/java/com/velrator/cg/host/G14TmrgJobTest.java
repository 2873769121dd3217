package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The RL78/G14's timer RG in input capture, PWM and phase counting, run inside the host. */
class G14TmrgJobTest {

	/**
	 * Each test runs the G14TmrgJobs method of the same name in the shared host.
	 */
	@Test
	void timerRGPwm() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrgJobs", "timerRGPwm");
	}

	@Test
	void timerRGDuty() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrgJobs", "timerRGDuty");
	}

	@Test
	void timerRGSampling() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrgJobs", "timerRGSampling");
	}

	@Test
	void timerRGCount() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrgJobs", "timerRGCount");
	}
}
