/*
 * Acts as the G14 timer array unit. It reports which sub-channels each unit offers, based on the
 * project's pin count for unit 1. It builds the G14 channel object for a requested function name,
 * passing the sub-channel string as that object's channel. Tag setup disables the eight-channel
 * tag before passing each binding on to the superclass.
 */
package com.velrator.cg.components.timer.tau.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.FalseCondition;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.g14.ui.G14TAUCompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.LinkedList;
import java.util.List;

/**
 * The Class G14TAU.
 */
public class G14TAU extends AbstractTAU {

	protected String getBindingId() {
		return G14TAUConstants.G14_TAU_BINDING_ID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G14TAUCompositeSource(this);
	}

	/*
	 * Unit 0 always has four channels; unit 1 only exists on 80 to 100 pin devices.
	 */
	@Override
	protected List<String> getSubChannels(int unitChannel) {
		// A new list is built on each call; unknown unit numbers and unqualifying pin counts
		// return it empty rather than null.
		List<String> subChannels = new LinkedList<String>();

		if (unitChannel == 0) {
			subChannels.add("channel0");
			subChannels.add("channel1");
			subChannels.add("channel2");
			subChannels.add("channel3");
		} else if (unitChannel == 1) {
			int pinCount = TimerUtility.getPinCount(getProject());

			// Both bounds are inclusive, so 80 and 100 pins qualify, while 64 or 128 pins leave
			// unit 1 with no sub-channels.
			boolean highPinCount = pinCount >= 80 && pinCount <= 100; 
			
			if (highPinCount) {
				subChannels.add("channel0");
				subChannels.add("channel1");
				subChannels.add("channel2");
				subChannels.add("channel3");
			}
			
		}
		return subChannels;
	}

	@Override
	public Allocatable createFunction(String functionId, String subChannel) {
		// Maps each of the fourteen function names to its G14 class by exact, case-sensitive
		// string match.
		if ("intervalTimer".equals(functionId)) {
			return new G14IntervalTimer(subChannel);
		} else if ("squareWave".equals(functionId)) {
			return new G14SquareWave(subChannel);
		} else if ("divider".equals(functionId)) {
			return new G14Divider(subChannel);
		} else if ("externalEventCounter".equals(functionId)) {
			return new G14ExternalEventCounter(subChannel);
		} else if ("intervalMeasurement".equals(functionId)) {
			return new G14IntervalMeasurement(subChannel);
		} else if ("widthMeasurement".equals(functionId)) {
			return new G14WidthMeasurement(subChannel);
		} else if ("delayCount".equals(functionId)) {
			return new G14DelayCount(subChannel);
		} else if ("pwmMaster".equals(functionId)) {
			return new G14PWMMaster(subChannel);
		} else if ("pwmSlave".equals(functionId)) {
			return new G14PWMSlave(subChannel);
		} else if ("softOneShotMaster".equals(functionId)) {
			return new G14SoftOneShotMaster(subChannel);
		} else if ("externalOneShotMaster".equals(functionId)) {
			return new G14ExternalOneShotMaster(subChannel);
		} else if ("oneShotSlave".equals(functionId)) {
			return new G14OneShotSlave(subChannel);
		} else if ("multiPWMMaster".equals(functionId)) {
			return new G14MultiPWMMaster(subChannel);
		} else if ("multiPWMSlave".equals(functionId)) {
			return new G14MultiPWMSlave(subChannel);
		}
		
		
		// Any other name, including null, yields null, so callers must handle an unknown function.
		return null;
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String tagBindingId = binding.getId();
		
		if ("TAU_CHANNEL_NUM_8".equals(tagBindingId)) {
			// The FalseCondition is attached before the binding reaches the superclass, so it is
			// already in place for whatever the superclass does with it.
			binding.setCondition(new FalseCondition());
		}

		super.initializeTag(tagSource, binding);
	}
}
