/*
 * Outputs the value of the highSpeedOcCombOpt selection as a Double, or 0.0 when neither the main
 * system clock is set to fih nor highSpeedOcoBtnOpt is enabled. All three options are triggers, so
 * a change to any of them recalculates.
 */
package com.velrator.cg.components.cgc.system.ip1.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class GetfHOCOClock extends AbstractOutputSocketValueCalculator{

	// inputs
	private IOption highSpeedOcoBtnOpt;
	
	private IOption highSpeedOcCombOpt;
	private IOption mainSysClockSetting;
	
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();
		highSpeedOcoBtnOpt = optionSource.getOption("highSpeedOcoBtnOpt");
		highSpeedOcCombOpt = optionSource.getOption("highSpeedOcCombOpt");
		mainSysClockSetting = optionSource.getOption("mainSysClockSetting");		
		registerCalculateTrigger(highSpeedOcoBtnOpt);
		registerCalculateTrigger(highSpeedOcCombOpt);
		registerCalculateTrigger(mainSysClockSetting);
	}

	@Override
	protected void calculateValue() {
		Double clk = 0.0;
				
		// An active fih in the main system clock setting selects the combo value even if the
		// enable button is off.
		boolean isFih = Objects.nonNull(mainSysClockSetting) && mainSysClockSetting.isActive("fih");
		
		if(isFih || (Objects.nonNull(highSpeedOcoBtnOpt) &&  //NOSONAR
				Objects.nonNull(highSpeedOcCombOpt) && highSpeedOcoBtnOpt.isActive("enable"))){

			// Example: a selected item with value 32 yields 32.0, because the Long is widened
			// through doubleValue.
			Long value = highSpeedOcCombOpt.getSelection().getValue();
			clk = value.doubleValue();
		}
		
		setValue(clk);
	}

}
