/*
 * G13 timer array unit. It names its binding id and panel source, derives the channels each unit
 * exposes from the device pin count, and extends interval-measurement support to sub-channel 5. It
 * also maps function ids to new G13 function objects. During tag setup it attaches a
 * G13TauChannelNum8TagCondition to the TAU_CHANNEL_NUM_8 tag before handing the binding to the
 * base class.
 */
package com.velrator.cg.components.timer.tau.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.tag.AllocatableTagSource;
import com.velrator.cg.components.codegenerator.tag.TagBinding;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.g13.tag.condition.G13TauChannelNum8TagCondition;
import com.velrator.cg.components.timer.tau.g13.ui.G13TAUCompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.LinkedList;
import java.util.List;

public class G13TAU
  extends AbstractTAU
{

	@Override
	protected String getBindingId() 
	{
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new G13TAUCompositeSource(this);
	}

	@Override
	protected List<String> getSubChannels(int unitChannel) 
	{
		// Unit 0 always lists channel0 to channel7, unit 1 depends on pin count, and any other
		// unit number gets an empty list.
		LinkedList<String> subChannels = new LinkedList<String> ();
		if(unitChannel == 0)
		{
			subChannels.add("channel0");
			subChannels.add("channel1");
			subChannels.add("channel2");
			subChannels.add("channel3");
			subChannels.add("channel4");

			subChannels.add("channel5");
			subChannels.add("channel6");
			subChannels.add("channel7");
		}
		else if (unitChannel == 1)
		{
			int pinCount = TimerUtility.getPinCount(getProject());
			// Example: 80 or 100 pins give unit 1 channel0 to channel3, and 128 pins give channel0
			// to channel7. Any other count, such as 64, leaves unit 1 with no channels.
			boolean relativePinChannelNum4 = (pinCount >= 80 && pinCount <= 100);
			boolean relativePinChannelNum8 = (pinCount == 128);
			
			if (relativePinChannelNum4||relativePinChannelNum8)
			{
				subChannels.add("channel0");
				subChannels.add("channel1");
				subChannels.add("channel2");
				subChannels.add("channel3");
			}
			
			if (relativePinChannelNum8)
			{
				subChannels.add("channel4");
				subChannels.add("channel5");
				subChannels.add("channel6");
				subChannels.add("channel7");
			}
		}
		
		return subChannels;
	}

	@Override
	protected boolean supportIntervalMeasurement(int unitChannel, int subChannel) 
	{
		// Sub-channel 5 is accepted in addition to whatever the base class allows, for any unit
		// number.
		if(super.supportIntervalMeasurement(unitChannel, subChannel))
		{
			return true;
		}
		else if (subChannel == 5)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public Allocatable createFunction(String functionId, String subChannel) 
	{
		// Function ids are matched exactly and case-sensitively. Each call returns a new instance
		// for subChannel. An unknown or null id yields null, so the caller has to check the
		// result.
		if ("intervalTimer".equals(functionId))
			return new G13IntervalTimer(subChannel);
		else if ("squareWave".equals(functionId))
			return new G13SquareWave(subChannel);
		else if ("divider".equals(functionId))
			return new G13Divider(subChannel);
		else if ("externalEventCounter".equals(functionId))
			return new G13ExternalEventCounter(subChannel);
		else if ("intervalMeasurement".equals(functionId))
			return new G13IntervalMeasurement(subChannel);
		else if ("widthMeasurement".equals(functionId))
			return new G13WidthMeasurement(subChannel);
		else if ("delayCount".equals(functionId))
			return new G13DelayCount(subChannel);
		else if ("pwmMaster".equals(functionId))
			return new G13PWMMaster(subChannel);
		else if ("pwmSlave".equals(functionId))
			return new G13PWMSlave(subChannel);
		else if ("softOneShotMaster".equals(functionId))
			return new G13SoftOneShotMaster(subChannel);
		else if ("externalOneShotMaster".equals(functionId))
			return new G13ExternalOneShotMaster(subChannel);
		else if ("oneShotSlave".equals(functionId))
			return new G13OneShotSlave(subChannel);
		else if ("multiPWMMaster".equals(functionId))
			return new G13MultiPWMMaster(subChannel);
		else if ("multiPWMSlave".equals(functionId))
		    return new G13MultiPWMSlave(subChannel);
		else
			return null;
	}
	
	@Override
	protected void initializeTag (AllocatableTagSource tagSource, TagBinding binding )
	{
		String tagBindingId = binding.getId();
		
		if ("TAU_CHANNEL_NUM_8".equals(tagBindingId))
		{
			// The condition is set before delegating, so the binding already carries it when the
			// base class processes it. Other tags pass through untouched.
			binding.setCondition(new G13TauChannelNum8TagCondition());
		}
		
		super.initializeTag(tagSource, binding);
	}
}
