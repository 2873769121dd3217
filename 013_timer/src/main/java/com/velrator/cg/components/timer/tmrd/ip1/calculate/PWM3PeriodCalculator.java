package com.velrator.cg.components.timer.tmrd.ip1.calculate;

/**
 * Period calculator for PWM3 mode.
 */
public class PWM3PeriodCalculator extends AbstractPWM3ValueCalculator {
	/**
	 * Register triggers that you wan't to calculate input issue.
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Only the period unit is registered here as an extra trigger; other triggers come from
		// the superclass.
		source = getItem().getOption().getPeers();

		intervalUnit = source.getOption("pwmPeriodUnit");
		registerCalculateTrigger(intervalUnit);
	
	}

}
