/*
 * Produces the "LCD_P14_VALUE" entry of the shared LCD port value map as this output socket's
 * value. It is recalculated when operationSetting or any present option among seg26, seg27 and
 * seg33 to seg38 changes. registerCalculateTriggers assigns optionSource, which calculateValue
 * then passes whole to the utility, so the triggers must be registered before the first
 * calculation.
 */
package com.velrator.cg.components.display.lcd.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.display.lcd.l12.utility.GetLcdPortValueUtility;

import java.util.Map;

public class GetLcdPort14Value extends AbstractOutputSocketValueCalculator{

	private IOption seg26;
	private IOption seg27;
	private IOption seg33;
	private IOption seg34;
	private IOption seg35;
	private IOption seg36;
	private IOption seg37;
	private IOption seg38;
	private IOption operationSetting;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		optionSource = getOptions();
		operationSetting = optionSource.getOption("operationSetting");
		// operationSetting is registered as returned, without the null check the seg options below
		// get.
		registerCalculateTrigger(operationSetting);
		
		seg26 = optionSource.getOption("seg26");
		// Each seg option is registered only if the source returns it; absent ones are skipped
		// without error.
		if(seg26 != null)
			registerCalculateTrigger(seg26);
		
		seg27 = optionSource.getOption("seg27");
		if(seg27 != null)
			registerCalculateTrigger(seg27);
		
		seg33 = optionSource.getOption("seg33");
		if(seg33 != null)
			registerCalculateTrigger(seg33);
		
		seg34 = optionSource.getOption("seg34");
		if(seg34 != null)
			registerCalculateTrigger(seg34);
		
		seg35 = optionSource.getOption("seg35");
		if(seg35 != null)
			registerCalculateTrigger(seg35);
		
		seg36 = optionSource.getOption("seg36");
		if(seg36 != null)
			registerCalculateTrigger(seg36);
		
		seg37 = optionSource.getOption("seg37");
		if(seg37 != null)
			registerCalculateTrigger(seg37);
		
		seg38 = optionSource.getOption("seg38");
		if(seg38 != null)
			registerCalculateTrigger(seg38);
	}

	@Override
	protected void calculateValue() {
		// The map is built afresh on each call, and only one key is read from it.
		Map<String, String> map = GetLcdPortValueUtility.getLcdPortValueMap(optionSource);
		setValue(map.get("LCD_P14_VALUE"));
	}

}
