package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The 12-bit interval timer of an R5F104LG (G14) and an R5F10WLG (L13) project, run inside the host. */
class ItG14L13JobTest {

	/**
	 * Both jobs are named in ItG14L13Jobs as text, so a rename there fails only at run time.
	 */
	@Test
	void intervalTimerG14() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ItG14L13Jobs", "intervalTimerG14");
	}

	@Test
	void intervalTimerL13() throws Throwable {
		Framework.run("com.velrator.cg.jobs.ItG14L13Jobs", "intervalTimerL13");
	}
}
