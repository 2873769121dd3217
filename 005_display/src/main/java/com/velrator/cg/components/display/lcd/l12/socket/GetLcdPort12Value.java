/*
 * Recomputes an output socket value: whenever a registered option changes, the shared LCD port
 * calculation is rerun and its "LCD_P12_VALUE" entry becomes the value. registerCalculateTriggers
 * must run first, because it is where optionSource is assigned.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort12Value extends AbstractOutputSocketValueCalculator{

	private IOption seg25;
	private IOption driveVoltageGenerator;
	private IOption displayMode;
	private IOption timeSlices;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		// Kept in a field so calculateValue can hand the whole source to the utility.
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		seg25 = optionSource.getOption("seg25");
		// Only seg25 is null-checked, so a source lacking it still registers the other four
		// triggers.
		if(seg25 != null)
			registerCalculateTrigger(seg25);
		
		driveVoltageGenerator = optionSource.getOption("driveVoltageGenerator");
		registerCalculateTrigger(driveVoltageGenerator);
		
		displayMode = optionSource.getOption("displayMode");
		registerCalculateTrigger(displayMode);
		
		timeSlices = optionSource.getOption("timeSlices");
		registerCalculateTrigger(timeSlices);
	}

	@Override
	protected void calculateValue() {
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		// A key missing from the map yields null from Map.get, and that null is what gets set.
		setValue(map.get("LCD_P12_VALUE"));
	}

}
