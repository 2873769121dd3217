/*
 * Tool setup for the GCC RL78 project types. It returns "rtos" from getRTSOKey and normalizes
 * device names through ToolchainUtility, the same conversion the other setups use.
 */
package com.velrator.cg.rl78.pg;

import com.velrator.cg.pg.AbstractToolSetup;
import com.velrator.cg.rl78.toolchain.ToolchainUtility;

public class GNURLSetup extends AbstractToolSetup {

	private static final String PROJECT_TYPE_ID = "com.velrator.cdt.managedbuild.gcc.rl78.projectType.Id";
	private static final String PROJECT_TYPE_ID1 = "com.velrator.cdt.managedbuild.gcc.rl78.projectType.update";
	private static final String RTOS_KEY = "rtos";

	@Override
	protected boolean supportProjectTypeId(String projectTypeId) {
		// Either of the two ids is accepted; a null id matches neither constant and yields false.
		return PROJECT_TYPE_ID.equals(projectTypeId) || PROJECT_TYPE_ID1.equals(projectTypeId);
	}

	@Override
	protected String getRTSOKey() {
		return RTOS_KEY;
	}

	@Override
	protected String convertDevice(String device) {
		return ToolchainUtility.convertDevice(device);
	}
}
