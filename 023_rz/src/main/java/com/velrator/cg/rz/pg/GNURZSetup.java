package com.velrator.cg.rz.pg;

import com.velrator.cg.pg.AbstractToolSetup;

/**
 * Setup for RZ projects whose managed build type matches one of the two IDs below; the RTOS key is
 * "rtos".
 */
public class GNURZSetup extends AbstractToolSetup {
  /**
   * Velrator managed build project type ID. Used for check current project.
   */
  private static final String PROJECT_TYPE_ID =
          "com.velrator.cdt.managedbuild.gcc.rz.target.elf";
  /**
   * Velrator managed build project type ID 1. Used for check current project.
   */
  private static final String PROJECT_TYPE_ID1 =
          "com.velrator.cdt.managedbuild.gcc.rz.projectType.update";
  /**
   * RTOS key.
   */
  private static final String RTOS_KEY = "rtos";

  @Override
  protected boolean supportProjectTypeId(final String id) {
    // Matching is exact, so a null or unlisted type ID is not supported.
    return PROJECT_TYPE_ID.equals(id) || PROJECT_TYPE_ID1.equals(id);
  }

  @Override
  protected String getRTSOKey() {
    return RTOS_KEY;
  }
}
