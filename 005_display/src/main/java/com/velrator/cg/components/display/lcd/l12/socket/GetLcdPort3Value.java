/*
 * Sets this output socket to the "LCD_P3_VALUE" entry of the shared LCD port value map,
 * recalculating when operationSetting or any present seg17, seg18 or seg19 option changes.
 * optionSource is assigned during trigger registration, so that step must precede calculateValue.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort3Value extends AbstractOutputSocketValueCalculator{

	private IOption seg17;
	private IOption seg18;
	private IOption seg19;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		seg17 = optionSource.getOption("seg17");
		// Missing seg options are skipped rather than registered as null.
		if(seg17 != null)
			registerCalculateTrigger(seg17);
		
		seg18 = optionSource.getOption("seg18");
		if(seg18 != null)
			registerCalculateTrigger(seg18);
		
		seg19 = optionSource.getOption("seg19");
		if(seg19 != null)
			registerCalculateTrigger(seg19);
		
	}

	@Override
	protected void calculateValue() {
		// The whole map is computed on every call, though only this port's key is used.
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		// An absent key gives null from Map.get.
		setValue(map.get("LCD_P3_VALUE"));
	}

}
