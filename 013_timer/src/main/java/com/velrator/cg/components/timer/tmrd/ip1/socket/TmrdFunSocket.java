/*
 * Registers the "Functions" option as a calculate trigger. On each recalculation it publishes that
 * option's selected id as the socket value. optionSource is cached in registerCalculateTriggers,
 * which must run before calculateValue.
 */
package com.velrator.cg.components.timer.tmrd.ip1.socket;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

/**
 * 
 *    propagates the selected "Functions" value of channel 0
 */

public class TmrdFunSocket  extends AbstractOutputSocketValueCalculator{
	
	
	private IOption tmrdFunOpt;
	private IAllocatableOptionSource optionSource;

	@Override
	protected void registerCalculateTriggers() {
		optionSource = this.getOptions();
		tmrdFunOpt = optionSource.getOption("Functions");
		registerCalculateTrigger(tmrdFunOpt);
		
	}

	@Override
	protected void calculateValue() {
			String channel = optionSource.getAllocatable().getChannel(ChannelLevel.LEVEL0);
			if("0".equals(channel)){
				// Assumes a selection exists; getSelection's result is dereferenced directly.
				setValue(tmrdFunOpt.getSelection().getId());
			}// other channels propagate no value
	}

}
