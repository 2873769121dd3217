/*
 * Outputs a boolean that is true only while the watchdog operation setting has "used" active, and
 * recomputes it whenever that option changes.
 */
package com.velrator.cg.components.wdt.l12.socket;

import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.Objects;

public class WDTINUSESocket extends AbstractOutputSocketValueCalculator {

	private IOption watchDog;
	
	/**
	 * If the option is absent, no trigger is registered and watchDog stays null.
	 */
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();
		watchDog = optionSource.getOption("watchdogTimerOperationSetting");
		
		if (Objects.nonNull(watchDog)) {
			registerCalculateTrigger(watchDog);
		}
	}

	@Override
	protected void calculateValue() {
		// A null watchDog yields false.
		if (Objects.nonNull(watchDog) && watchDog.isActive("used")) {
			setValue(true);
		} else {
			setValue(false);
		}
	}
}
