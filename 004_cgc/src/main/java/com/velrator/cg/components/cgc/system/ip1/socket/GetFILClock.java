/*
 * Publishes the fIL frequency as a double parsed from the text item of the fiLFreq option,
 * recalculating whenever that text item changes.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;

 /**
 * 
 * This class is used to calculate the value of fil clock 
 *
 */
public class GetFILClock extends AbstractOutputSocketValueCalculator{
	
	IItem filTxt;
	
	@Override
	protected void registerCalculateTriggers() {
		
		IAllocatableOptionSource optionSource = this.getOptions();
		IOption fiLFreqTxtOpt = optionSource.getOption("fiLFreq");
		// Neither the option nor its item is null-checked, so both must exist before registration.
		filTxt = fiLFreqTxtOpt.getItem("fiLFreqTxt");
		
		this.registerCalculateTrigger(filTxt);
	}

	@SuppressWarnings("null")
	@Override
	protected void calculateValue() 
	{
		// Uses the item cached during registration, so registerCalculateTriggers must run first.
		this.setValue(this.parseDoubleInput(this.filTxt.getInput()));
	}
}
