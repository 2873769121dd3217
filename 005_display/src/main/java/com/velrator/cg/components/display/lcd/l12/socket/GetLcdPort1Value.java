/*
 * Supplies the "LCD_P1_VALUE" entry of the shared LCD port value map as this output socket's
 * value. registerCalculateTriggers stores the option source and registers operationSetting plus
 * whichever of seg4 to seg6 and seg28 to seg32 exist, so a change to any of them reruns
 * calculateValue. That method depends on the stored source, so registration has to happen first.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort1Value extends AbstractOutputSocketValueCalculator{

	private IOption seg4;
	private IOption seg5;
	private IOption seg6;
	private IOption seg28;
	private IOption seg29;
	private IOption seg30;
	private IOption seg31;
	private IOption seg32;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		// Stored for calculateValue, which passes it to the utility instead of reading single
		// options.
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		registerCalculateTrigger(operationSetting);
		
		seg4 = optionSource.getOption("seg4");
		// Null means the source has no such segment option, and it is then left out of the
		// triggers.
		if(seg4 != null)
			registerCalculateTrigger(seg4);
		
		seg5 = optionSource.getOption("seg5");
		if(seg5 != null)
			registerCalculateTrigger(seg5);
		
		seg6 = optionSource.getOption("seg6");
		if(seg6 != null)
			registerCalculateTrigger(seg6);
		
		seg28 = optionSource.getOption("seg28");
		if(seg28 != null)
			registerCalculateTrigger(seg28);
		
		seg29 = optionSource.getOption("seg29");
		if(seg29 != null)
			registerCalculateTrigger(seg29);
		
		seg30 = optionSource.getOption("seg30");
		if(seg30 != null)
			registerCalculateTrigger(seg30);
		
		seg31 = optionSource.getOption("seg31");
		if(seg31 != null)
			registerCalculateTrigger(seg31);
		
		seg32 = optionSource.getOption("seg32");
		if(seg32 != null)
			registerCalculateTrigger(seg32);
	}

	@Override
	protected void calculateValue() {
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		setValue(map.get("LCD_P1_VALUE"));
	}

}
