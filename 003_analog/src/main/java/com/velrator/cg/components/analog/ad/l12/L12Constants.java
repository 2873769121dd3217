/*
 * Holds the L12 pin counts that L12ADInfo compares with the platform pin count, plus the setting
 * and binding ids returned by L12AD.
 */
package com.velrator.cg.components.analog.ad.l12;

public class L12Constants {

    private L12Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    public static final String MCU_NAME = "RL78L12";

    public static final int PIN_32 = 32;
    public static final int PIN_44 = 44;
    public static final int PIN_48 = 48;
    public static final int PIN_52 = 52;
    public static final int PIN_64 = 64;
    public static final String SETTING_L12 = "com.velrator.cg.components.rl78.ad.ip1.l12";
    public static final String BINDING_L12 = "com.velrator.cg.components.rl78.ad.l12";

}
