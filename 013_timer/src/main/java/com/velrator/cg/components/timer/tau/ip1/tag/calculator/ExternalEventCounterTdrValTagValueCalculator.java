/*
 * Produces the TDR value for an external event counter in two widths, chosen by tag id. getValue
 * resolves the ClockSelector once and hands it to getTagValue for "TAU_TDR_VALUE" or to
 * getTagValueLow8bits for "TAU_TDR_VALUE_LOW8BITS". Any other id gets "". Both helpers take the
 * selector's getAllockkvalue when a line is allocated, and otherwise the default of the CountValue
 * item. They differ only in the width passed to integerToHexString.
 */
package com.velrator.cg.components.timer.tau.ip1.tag.calculator;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tau.ip1.AbstractClockEvaluateLine;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;

/**
 * TAU0x_CHn_EEC_DRV_CONSTANTS.h: TDR's Val
 * TAU0x_CHn_EEC_DRV_TAU_TMR.c: TDR's Val
 *
 */
public class ExternalEventCounterTdrValTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		AbstractExternalEventCounter externalEventCounter = (AbstractExternalEventCounter)getTag().getPeers().getAllocatalbe();
		AbstractClockEvaluateLine evaluateLine = externalEventCounter.getAdapter(AbstractClockEvaluateLine.class);
		// Fetched before the id check, so the cast and the adapter lookup run even for ids that
		// end up returning "".
		ClockSelector cs = evaluateLine.getClock();
		if (getTag().getId().equals("TAU_TDR_VALUE"))
			return getTagValue(cs);
		else if (getTag().getId().equals("TAU_TDR_VALUE_LOW8BITS"))
			return getTagValueLow8bits(cs);
		else 
			return "";
	}

	 /**
     * Label : TAU_TDR_VALUE
     * @param cs
     * @return The value of  TAU_TDR_VALUE
     */
	protected String getTagValue(ClockSelector cs) {
		int reg = 0;
		if (cs != null && cs.getAllocline() != null) 
			reg=cs.getAllockkvalue(); 
		else {
			IAllocatableOptionSource optionSource =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			// Takes the item's default value, not a current value, when no clock line is
			// allocated.
			reg=(int)optionSource.getOption("CountValue").getItem("CountValue").getDefaultValue();    
		}
		return integerToHexString(reg,4);         
	}
	/**
	 * Label : TAU_TDR_VALUE_LOW8BITS
	 * @param cs
	 * @return The value of TAU_TDR_VALUE_LOW8BITS
	 */
	protected String getTagValueLow8bits(ClockSelector cs) {
		int reg = 0;
		if (cs != null && cs.getAllocline() != null) 
			reg=cs.getAllockkvalue(); 
		else {
			IAllocatableOptionSource optionSource =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			reg=(int)optionSource.getOption("CountValue").getItem("CountValue").getDefaultValue();    
		}	
		// Uses the same register source as getTagValue; only the width argument differs, 2 instead
		// of 4.
		return integerToHexString(reg,2);
	}
}
