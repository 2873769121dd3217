/*
 * Rewrites the two _DUAL device names into their "(Dual)" form and returns any other name, null
 * included, unchanged.
 */
package com.velrator.cg.rl78.toolchain;

public class ToolchainUtility {
    private ToolchainUtility() { }
    
    public static String convertDevice(String device) {
        if("R5F10NML_DUAL".equals(device)) {
            return "R5F10NML(Dual)";
        } else if("R5F10NPL_DUAL".equals(device)) {
            return "R5F10NPL(Dual)";
        } else {
            return device;
        }
    }
}
