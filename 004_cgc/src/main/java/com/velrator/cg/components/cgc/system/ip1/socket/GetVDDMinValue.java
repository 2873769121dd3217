/*
 * Outputs the lower bound of the chosen operating voltage range, mirroring GetVDDMaxValue with the
 * VDD_x constants in place of VDD_x_MAX. The EVDD option, when present at registration, takes
 * precedence over the operating mode setting, and both are triggers.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class GetVDDMinValue extends AbstractOutputSocketValueCalculator{
	
	// inputs
	protected IOption operModeOpt;
	protected boolean  hasEVDD;
	protected IOption evddOpt;
	
	
	@Override
	protected void registerCalculateTriggers() {		
		operModeOpt = getOptions().getOption("operModeSetting");
		evddOpt = getOptions().getOption("evddSetting");
		hasEVDD = Objects.nonNull(evddOpt);
		registerCalculateTrigger(operModeOpt);
		if(hasEVDD) registerCalculateTrigger(evddOpt);
	}

	@Override
	protected void calculateValue() {
		IItem item = operModeOpt.getSelection();
		// Example: operModeBtn18Opt yields VDD_18, 1.8; with its counterpart maximum of 2.4, this
		// frames the 1.8 to 2.4 range. When no case matches, no value is set.
		if(!hasEVDD && Objects.nonNull(item)){
			switch(item.getId()){
			case "operModeBtn40Opt":
				setValue(SocketConstants.VDD_40);
				break;
			case "operModeBtn36Opt":
				setValue(SocketConstants.VDD_36);
				break;
			case "operModeBtn27Opt":
				setValue(SocketConstants.VDD_27);
				break;
			case "operModeBtn24Opt":
				setValue(SocketConstants.VDD_24);
				break;
			case "operModeBtn18Opt":
				setValue(SocketConstants.VDD_18);
				break;
			case "operModeBtn16Opt":
				setValue(SocketConstants.VDD_16);
				break;
			}
		}else if(hasEVDD){
			switch(evddOpt.getSelection().getId()){
			case "evddBtn40Opt":
				setValue(SocketConstants.VDD_40);
				break;
			// Unlike the max calculator, evddBtn27Opt maps straight to its own 2.7 constant.
			case "evddBtn27Opt":
				setValue(SocketConstants.VDD_27);
				break;
			case "evddBtn24Opt":
				setValue(SocketConstants.VDD_24);
				break;
			case "evddBtn18Opt":
				setValue(SocketConstants.VDD_18);
				break;
			case "evddBtn16Opt":
				setValue(SocketConstants.VDD_16);
				break;
			}
		}
	}

}
