package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The RL78/G14's timers RJ, RG and RD of an R5F104LG project, run inside the host. */
class G14TimerJobTest {

	/**
	 * Each test runs the G14TimerJobs method of the same name. An exception from it is rethrown
	 * unwrapped.
	 */
	@Test
	void timerRJ() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TimerJobs", "timerRJ");
	}

	@Test
	void timerRJCountSource() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TimerJobs", "timerRJCountSource");
	}

	@Test
	void timerRG() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TimerJobs", "timerRG");
	}

	@Test
	void timerRGRange() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TimerJobs", "timerRGRange");
	}
}
