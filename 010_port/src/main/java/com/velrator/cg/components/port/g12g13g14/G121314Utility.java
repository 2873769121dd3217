/*
 * Decides whether the current allocatable is port P125 on a 20- or 24-pin RL78G12 device, and if
 * so whether the RESET_pin option is set. The group and pin count come from the project's platform
 * through PortUtility. The port number is the level-1 and level-2 channels joined as text.
 */
package com.velrator.cg.components.port.g12g13g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.port.PortUtility;

public class G121314Utility {
	private G121314Utility() {
	}

	/**
	 * @param allocatable 当前芯片信息
	 * @return 
	 * 	true: group "RL78G12" && port "125" && ("20"pin || "24"pin)
	 * 	else, false
	 */
	public static boolean isG12pin2024p125(Allocatable allocatable) {
        String n1 = allocatable.getChannel(ChannelLevel.LEVEL1);
        String n2 = allocatable.getChannel(ChannelLevel.LEVEL2);
        String group = PortUtility.getGroup(allocatable);
        int pinCount = PortUtility.getPincount(allocatable);
        // Example: channels "12" and "5" join to "125", and so do "1" and "25"; both match.
        if ("RL78G12".equals(group) && "125".equals(n1+n2) && (pinCount==20 || pinCount==24)) {
            return true;
        }
        return false;
    }

	public static boolean getResetPinUsed(Allocatable allocatable) {
		boolean result=false;
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        String n1 = allocatable.getChannel(ChannelLevel.LEVEL1);
        String n2 = allocatable.getChannel(ChannelLevel.LEVEL2);
        String group = PortUtility.getGroup(allocatable);
        int pinCount = PortUtility.getPincount(allocatable);
        // Same test as isG12pin2024p125 in a different order; any other device returns false
        // without reading the option.
        if ("RL78G12".equals(group) && (pinCount==20 || pinCount==24) && "125".equals(n1+n2)) {
            // The RESET_pin socket value is cast to Boolean and unboxed, so here it must be a
            // non-null Boolean.
            boolean resetpin = (Boolean) optionSource.getInputSocket("RESET_pin").getValue();
            if(resetpin) {
            	result = true;
            }else {
            	result = false;
            }
        }
        return result;
	}
}
