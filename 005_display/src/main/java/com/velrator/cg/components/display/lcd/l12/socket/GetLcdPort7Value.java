/*
 * Computes this output socket as the "LCD_P7_VALUE" entry of the shared LCD port value map.
 * operationSetting and each present option from seg12 to seg16 are registered as triggers, so a
 * change to any of them reruns calculateValue, which relies on the optionSource stored during
 * registration.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort7Value extends AbstractOutputSocketValueCalculator{

	private IOption seg12;
	private IOption seg13;
	private IOption seg14;
	private IOption seg15;
	private IOption seg16;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		// calculateValue reads this field, so registration must precede the first calculation.
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		seg12 = optionSource.getOption("seg12");
		// A seg option the source lacks is skipped, not registered.
		if(seg12 != null)
			registerCalculateTrigger(seg12);
		
		seg13 = optionSource.getOption("seg13");
		if(seg13 != null)
			registerCalculateTrigger(seg13);
		
		seg14 = optionSource.getOption("seg14");
		if(seg14 != null)
			registerCalculateTrigger(seg14);
		
		seg15 = optionSource.getOption("seg15");
		if(seg15 != null)
			registerCalculateTrigger(seg15);
		
		seg16 = optionSource.getOption("seg16");
		if(seg16 != null)
			registerCalculateTrigger(seg16);
	}

	@Override
	protected void calculateValue() {
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		// Only this one key is taken from the freshly built map.
		setValue(map.get("LCD_P7_VALUE"));
	}

}
