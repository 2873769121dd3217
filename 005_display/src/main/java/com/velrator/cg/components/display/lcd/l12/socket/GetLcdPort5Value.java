/*
 * Recomputes this output socket as the "LCD_P5_VALUE" entry of the shared LCD port value map.
 * Triggers are operationSetting and whichever of seg7 to seg11 the option source provides, so
 * changing any of them reruns calculateValue. registerCalculateTriggers also stores optionSource,
 * which calculateValue needs, so it has to be called first.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort5Value extends AbstractOutputSocketValueCalculator{

	private IOption seg7;
	private IOption seg8;
	private IOption seg9;
	private IOption seg10;
	private IOption seg11;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		// Each seg option found is registered, and a missing one is skipped.
		seg7 = optionSource.getOption("seg7");
		if(seg7 != null)
			registerCalculateTrigger(seg7);
		
		seg8 = optionSource.getOption("seg8");
		if(seg8 != null)
			registerCalculateTrigger(seg8);
		
		seg9 = optionSource.getOption("seg9");
		if(seg9 != null)
			registerCalculateTrigger(seg9);

		seg10 = optionSource.getOption("seg10");
		if(seg10 != null)
			registerCalculateTrigger(seg10);

		seg11 = optionSource.getOption("seg11");
		if(seg11 != null)
			registerCalculateTrigger(seg11);
		
	}

	@Override
	protected void calculateValue() {
		// Rebuilt on every call; a missing key would leave the value null.
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		setValue(map.get("LCD_P5_VALUE"));
	}

}
