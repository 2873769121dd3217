/*
 * Produces an interval timer's TDR value from option items, chosen by tag id. getValue sends
 * "TAU_TDR_VALUE", "TAU_TDR_VALUE_HIGH8BITS" and "TAU_TDR_VALUE_LOW8BITS" each to its own helper
 * and returns "" for any other id. Each helper adapts the peer allocatable to
 * IAllocatableOptionSource, reads the current value of its own option item as a long, and formats
 * it with longToHexString.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * TAU0x_CHn_ITV_DRV_CONSTANTS.h: TDR's Val
 * TAU0x_CHn_ITV_DRV_TAU_TMR.c: TDR's Val
 *
 */
public class IntervalTimerTdrValTagValueCalculator extends AbstractTagValueCalculator{

	public String getValue() {
		if (getTag().getId().equals("TAU_TDR_VALUE"))
			return getTagValue();
		else if (getTag().getId().equals("TAU_TDR_VALUE_HIGH8BITS"))
				return getTagValueHigh8bits();
		else if (getTag().getId().equals("TAU_TDR_VALUE_LOW8BITS"))
				return getTagValueLow8bits();
		else
			return "";
	}
	 /**
     * Label : TAU_TDR_VALUE
     * @return The value of  TAU_TDR_VALUE
     */
    protected String getTagValue() {
    	IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	// Takes the item's current value, where the external event counter TDR calculator takes a
    	// default value; the width passed is 4.
    	long reg = optSource.getOption("IntervalValue16bits").getItem("IntervalValue16bitsValue").getValue();
        return longToHexString(reg, 4);         
    }
    
    /**
     * Label : TAU_TDR_VALUE_HIGH8BITS
     * @return The value of TAU_TDR_VALUE_HIGH8BITS
     */
    protected String getTagValueHigh8bits() {
    	IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	long reg = optSource.getOption("IntervalValueHigher8bits").getItem("IntervalValueHigher8bitsValue").getValue();
        // The high and low halves come from separate options, and each is formatted with width 2.
        return longToHexString(reg, 2);      
    }
    
    /**
	 * Label : TAU_TDR_VALUE_LOW8BITS
	 * @return The value of TAU_TDR_VALUE_LOW8BITS
	 */
    protected String getTagValueLow8bits() {
    	IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	long reg = optSource.getOption("IntervalValueLower8bits").getItem("IntervalValueLower8bitsValue").getValue();
        return longToHexString(reg, 2);
	}
}
