/*
 * Each test runs one timer RD job of G14TmrdJobs by name, on a fresh instance made through its
 * public no-argument constructor, inside the shared host.
 */
package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** Timer RD of the RL78/G14 (R5F104LG), run inside the host. */
class G14TmrdJobTest {

	@Test
	void outputCompare() throws Throwable {
		// The string must match a public no-argument method of G14TmrdJobs exactly; otherwise
		// getMethod throws NoSuchMethodException.
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "outputCompare");
	}

	@Test
	void outputCompareRules() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "outputCompareRules");
	}

	@Test
	void inputCapture() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "inputCapture");
	}

	@Test
	void pwm3Outputs() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "pwm3Outputs");
	}

	@Test
	void resetSynchronousPwm() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "resetSynchronousPwm");
	}

	@Test
	void complementaryPwm() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "complementaryPwm");
	}

	@Test
	void pwm3Mode() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "pwm3Mode");
	}

	@Test
	void pwm6Outputs() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "pwm6Outputs");
	}

	@Test
	void trdclkInput() throws Throwable {
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "trdclkInput");
	}

	@Test
	void pwmForcedCutoff() throws Throwable {
		// Because each call builds a new jobs instance, instance fields of G14TmrdJobs do not
		// carry over between these tests, while the framework and its workspace do.
		Framework.run("com.velrator.cg.jobs.G14TmrdJobs", "pwmForcedCutoff");
	}
}
