package com.velrator.cg.components.analog.ad.l13;

public class L13Constants {

  private L13Constants() {
    // Thrown so that even reflective construction of this holder class fails.
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
  
  public static final String MCU_NAME = "RL78L13";
  /** pin count 64 */
  public static final int PIN_64 = 64;
  /** pin count 80 */
  public static final int PIN_80 = 80;
  /** The ID of L13 setting */
  public static final String SETTING_L13 = "com.velrator.cg.components.rl78.ad.ip1.l13";
  /** The ID of L13 binding */
  public static final String BINDING_L13 = "com.velrator.cg.components.rl78.ad.l13";

}
