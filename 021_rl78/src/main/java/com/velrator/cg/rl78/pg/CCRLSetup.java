/*
 * Binds the CCRL managed-build project type to its tool setup. It accepts only that exact project
 * type id, and null yields false. It returns "rtos" from getRTSOKey and converts device names
 * through ToolchainUtility.
 */
package com.velrator.cg.rl78.pg;

import com.velrator.cg.pg.AbstractToolSetup;
import com.velrator.cg.rl78.toolchain.ToolchainUtility;

public class CCRLSetup extends AbstractToolSetup {

	private static final String PROJECT_TYPE_ID = "com.velrator.cdt.managedbuild.velrator.ccrl.projectType";
	private static final String RTOS_KEY = "rtos";

	@Override
	protected boolean supportProjectTypeId(String projectTypeId) {
		return PROJECT_TYPE_ID.equals(projectTypeId);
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
