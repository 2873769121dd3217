/*
 * Outputs "1" when the data flash control option exists and is active with "enable", otherwise
 * "2". A missing option is not registered and counts as disabled.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;

 /**
 * 
 * This class is used to calculate whether the data flash is enabled 
 *
 */
public class GetDataFlash extends AbstractOutputSocketValueCalculator{
	
	private IOption rdoDFOpt;
	
	@Override
	protected void registerCalculateTriggers() {
		
		rdoDFOpt = this.getOptions().getOption("dataFlashControlSettingOpt");
		if(rdoDFOpt !=null) {
			this.registerCalculateTrigger(this.rdoDFOpt);
		}
	}

	@Override
	protected void calculateValue() {
		if (rdoDFOpt != null && rdoDFOpt.isActive("enable"))
		{
			this.setValue("1");
		}
		else
		{
			this.setValue("2");
		}
	}
}
