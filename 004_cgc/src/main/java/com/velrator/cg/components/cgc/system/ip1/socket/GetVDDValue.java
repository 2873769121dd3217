/*
 * Outputs the minimum voltage of the range selected in operModeSetting, taking no account of any
 * EVDD option. The mapping equals the non-EVDD branch of GetVDDMinValue.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class GetVDDValue extends AbstractOutputSocketValueCalculator {
	// inputs
	protected IOption operModeOpt;
	protected boolean  hasEVDD;
		
	@Override
	protected void registerCalculateTriggers() {		
		operModeOpt = getOptions().getOption("operModeSetting");			
		registerCalculateTrigger(operModeOpt);
		
	}

	@Override
	protected void calculateValue() {
		
		IItem item = operModeOpt.getSelection();
		
		// With no selection, or an id outside the six buttons, setValue is not called at all.
		// Example: operModeBtn36Opt gives VDD_36, 3.6.
		if (Objects.nonNull(item)) {
			switch (item.getId()) {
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
		}
	}

}
