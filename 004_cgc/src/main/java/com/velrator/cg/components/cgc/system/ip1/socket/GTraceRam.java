/*
 * Outputs "1" when both the on-chip debug and trace setting options are active with "used",
 * otherwise "2". A missing option counts as not used, and only the options that exist are
 * registered as triggers.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * 
 * This class is used to calculate whether the trace RAM is used 
 *
 */
public class GTraceRam extends AbstractOutputSocketValueCalculator{
	
	private IOption onChipOpt;
	
    private IOption rdoTraceOpt;
	
	@Override
	protected void registerCalculateTriggers() {
		
		onChipOpt = this.getOptions().getOption("onChipDebug");
		rdoTraceOpt = this.getOptions().getOption("traceSetting");
		if(onChipOpt !=null) {
			this.registerCalculateTrigger(onChipOpt);
		}
		if(rdoTraceOpt !=null) {
			this.registerCalculateTrigger(rdoTraceOpt);
		}
	}

	@Override
	protected void calculateValue() {
		boolean rdoOnchipUsed = (onChipOpt != null)&&onChipOpt.isActive("used");
		boolean rdoTraceUsed = (rdoTraceOpt != null)&&rdoTraceOpt.isActive("used");
		// Both must hold. For example, on-chip debug used with trace not used gives "2".
		if (rdoOnchipUsed && rdoTraceUsed)
		{
			this.setValue("1");			
		}
		else
		{
			this.setValue("2");
		}
	}
}
