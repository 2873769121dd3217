/*
 * Outputs the upper bound of the chosen operating voltage range, as a value from SocketConstants.
 * When an evddSetting option exists, it alone decides the value; otherwise the operModeSetting
 * selection does. Both options are looked up once in registerCalculateTriggers, which also fixes
 * hasEVDD for the life of the calculator.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class GetVDDMaxValue extends AbstractOutputSocketValueCalculator{
	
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
		// Example: without EVDD, operModeBtn27Opt gives VDD_27_MAX, 3.6. An unknown id or no
		// selection sets no value.
		if(!hasEVDD && Objects.nonNull(item)){
			switch(item.getId()){
			case "operModeBtn40Opt":
				setValue(SocketConstants.VDD_40_MAX);
				break;
			case "operModeBtn36Opt":
				setValue(SocketConstants.VDD_36_MAX);
				break;
			case "operModeBtn27Opt":
				setValue(SocketConstants.VDD_27_MAX);
				break;
			case "operModeBtn24Opt":
				setValue(SocketConstants.VDD_24_MAX);
				break;
			case "operModeBtn18Opt":
				setValue(SocketConstants.VDD_18_MAX);
				break;
			case "operModeBtn16Opt":
				setValue(SocketConstants.VDD_16_MAX);
				break;
			}
		}else if(hasEVDD){
			// Here the selection of operModeOpt is ignored. evddBtn40Opt gives 5.5, and there is
			// no case for a 3.6 V button.
			switch(evddOpt.getSelection().getId()){
			case "evddBtn40Opt":
				setValue(SocketConstants.VDD_40_MAX);
				break;
			case "evddBtn27Opt":
				// with EVDD the 2.7 V range extends up to 4.0 V
				setValue(SocketConstants.VDD_36_MAX);
				break;
			case "evddBtn24Opt":
				setValue(SocketConstants.VDD_24_MAX);
				break;
			case "evddBtn18Opt":
				setValue(SocketConstants.VDD_18_MAX);
				break;
			case "evddBtn16Opt":
				setValue(SocketConstants.VDD_16_MAX);
				break;
			}
		}
	}

}
