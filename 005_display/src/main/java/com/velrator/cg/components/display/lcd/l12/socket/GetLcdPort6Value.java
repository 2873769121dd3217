/*
 * Sets this output socket to the "LCD_P6_VALUE" entry of the shared LCD port value map,
 * recalculated when operationSetting, seg20 or seg21 changes. Registering the triggers also stores
 * optionSource for calculateValue, so it must happen first.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort6Value extends AbstractOutputSocketValueCalculator{

	private IOption seg20;
	private IOption seg21;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		seg20 = optionSource.getOption("seg20");
		// seg20 and seg21 are optional and are registered only when the source has them.
		if(seg20 != null)
			registerCalculateTrigger(seg20);
		
		seg21 = optionSource.getOption("seg21");
		if(seg21 != null)
			registerCalculateTrigger(seg21);
	}

	@Override
	protected void calculateValue() {
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		// Map.get gives null if the key is absent.
		setValue(map.get("LCD_P6_VALUE"));
	}

}
