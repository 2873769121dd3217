/*
 * Tool setup for the LLVM RL78 project type. It matches only that exact id, and null gives false.
 * It returns "rtos" from getRTSOKey and converts device names via ToolchainUtility.
 */
package com.velrator.cg.rl78.pg;

import com.velrator.cg.pg.AbstractToolSetup;
import com.velrator.cg.rl78.toolchain.ToolchainUtility;

public class LLVMRLSetup extends AbstractToolSetup {

  private static final String PROJECT_TYPE_ID = "com.velrator.cdt.managedbuild.llvm.rl78.projectType.Id";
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
