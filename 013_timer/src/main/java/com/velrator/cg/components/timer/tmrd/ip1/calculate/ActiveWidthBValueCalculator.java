/*
 * Applies the pin A width rules to pin B by replacing intervalUnit with pinBPeriodUnit after the
 * superclass registration.
 */
package com.velrator.cg.components.timer.tmrd.ip1.calculate;

public class ActiveWidthBValueCalculator extends ActiveWidthAValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		source = getItem().getOption().getPeers();
		intervalUnit = source.getOption("pinBPeriodUnit");
		registerCalculateTrigger(intervalUnit);
	}
}
