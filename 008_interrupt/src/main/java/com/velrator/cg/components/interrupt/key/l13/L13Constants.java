package com.velrator.cg.components.interrupt.key.l13;

/**
 * Constant class recording static variables used in underlying codes and packages of RL78 L13 KEY component
 */
public final class L13Constants {
    // binding and setting ids of RL78 L13 KEY
    public static final String KEY_L13BINDING = "com.velrator.cg.components.rl78.key.L13";
    /**
     * Setting id returned by L13KR.getSettingId; the binding id above is returned by getBindingId,
     * so both must stay in step with those methods.
     */
    public static final String KEY_IP1L13SETTING = "com.velrator.cg.components.rl78.key.ip1.L13";
    
    /** <code>constructor</code> */
    private L13Constants() {
        // can't be instantiated
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
