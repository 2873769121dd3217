package com.velrator.cg.host;

import org.junit.jupiter.api.Test;

/** The RL78/L13 comparator's pins and interrupt vector in an LLVM R5F10WLG project, run inside the host. */
class L13CmpJobTest {

	/**
	 * The job is named in L13CmpJobs as text, so a rename there fails only at run time.
	 */
	@Test
	void comparatorLLVM() throws Throwable {
		Framework.run("com.velrator.cg.jobs.L13CmpJobs", "comparatorLLVM");
	}
}
