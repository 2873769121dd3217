/*
 * Publishes a Boolean telling whether the "used" item of the reset pin option is active,
 * recalculated whenever that option changes.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class GetRestpinUsed extends  AbstractOutputSocketValueCalculator{

	// Input options
	protected IOption resetPinSetting;
	
	@Override
	protected void registerCalculateTriggers() {		
		resetPinSetting = getOptions().getOption("resetPinSetting");				
		if(Objects.nonNull(resetPinSetting))
			registerCalculateTrigger(resetPinSetting);
	}

	@Override
	protected void calculateValue() {
		// A missing option is read as not used, so the output is then FALSE.
		if(Objects.isNull(resetPinSetting)){
			setValue(Boolean.FALSE);		
		}else if(resetPinSetting.isActive("used")){				
			setValue(Boolean.TRUE);
		}else{
			setValue(Boolean.FALSE);
		}	
	}
}
