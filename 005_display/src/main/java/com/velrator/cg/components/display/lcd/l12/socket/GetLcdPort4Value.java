/*
 * Sets this output socket to the "LCD_P4_VALUE" entry of the shared LCD port value map whenever
 * operationSetting or any present option from seg22 to seg24 changes. calculateValue uses the
 * optionSource that registerCalculateTriggers stores, so registration must come first.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort4Value extends AbstractOutputSocketValueCalculator{

	private IOption seg22;
	private IOption seg23;
	private IOption seg24;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		// The source is kept for calculateValue, which hands it whole to the utility.
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		seg22 = optionSource.getOption("seg22");
		// seg options absent from the source are simply not registered.
		if(seg22 != null)
			registerCalculateTrigger(seg22);
		
		seg23 = optionSource.getOption("seg23");
		if(seg23 != null)
			registerCalculateTrigger(seg23);
		
		seg24 = optionSource.getOption("seg24");
		if(seg24 != null)
			registerCalculateTrigger(seg24);
	}

	@Override
	protected void calculateValue() {
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		setValue(map.get("LCD_P4_VALUE"));
	}

}
