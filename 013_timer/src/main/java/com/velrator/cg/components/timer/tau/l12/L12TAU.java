/*
 * Models the L12 timer array unit: it names its setting and binding, creates its UI composite, and
 * maps function identifiers to L12 function classes. When saved state is recovered, the nested
 * deserializer first restores every channel option that the tracker matched. It then walks the
 * same options a second time and creates at most one child function per channel, using the unit's
 * validity checks for master/slave pairs. Both passes use createFunction as the factory.
 * isRemotePWMSlave lets an unused channel 3 or 7 still get a remote PWM slave.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.l12.ui.L12TAUCompositeSource;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

public class L12TAU extends AbstractTAU
{
	public L12TAU()
	{
		super();
	}
	
	@Override
	protected String getSettingId()
	{
		return L12TAUConstants.TAU_SETTING_IP1_L12_ID;
	}
	
	@Override
	protected String getBindingId()
	{
		return L12TAUConstants.L12_TAU_BINDING_ID;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new L12TAUCompositeSource(this);
	}
	
	/**
	 * Installs the nested deserializer, so recovery of this unit's children follows the L12 rules
	 * below.
	 */
	@Override
	protected AbstractAllocatableCGP3Deserializer initializeAllocatableCGP3Deserializer()
	{
		return new TAUAllocatableCGP3Deserializer(this);
	}
	
	/**
	 * This is an inner, non-static class, so its unqualified isRemotePWMSlave call reads the
	 * enclosing L12TAU's option source, not the tau argument.
	 */
	private class TAUAllocatableCGP3Deserializer extends AbstractAllocatableCGP3Deserializer
	{
		public TAUAllocatableCGP3Deserializer(Allocatable allocatable)
		{
			super(allocatable);
		}
		
		@Override
		protected void recoverChildren(Allocatable parentAallocatable, AllocatableMatchCGP3Tracker allocatableTracker, Memento parentMemento)
        {
            // The cast requires the parent to be a timer unit; any other allocatable throws
            // ClassCastException.
            AbstractTAU tau = (AbstractTAU)parentAallocatable;
			IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);
			// The options are copied once, so both passes and every validity check iterate the
			// same snapshot, unaffected by later changes to the source's list.
			List<IOption> channelOptions = new ArrayList<>(optionSource.getOptions());
			for (IOption option : channelOptions)
			{
				IOptionSerializeTracker optionTracker = allocatableTracker.getOptionTracker(option.getId());
				// Only options that the tracker matched in the saved data are deserialized;
				// unmatched options are not touched.
				if (optionTracker.getMatch())
				{
					IOptionCGP3Deserializer cgp3Deserializer = option.getAdapter(IOptionCGP3Deserializer.class);
					cgp3Deserializer.deserialize(optionTracker);
				}
			}
			
			///////////////////////////////////////////////////////////
			//create function component
			///////////////////////////////////////////////////////////
			for (IOption operation : channelOptions)
			{
				// TAUUtility derives this number from the option id. It serves as the function's
				// channel, and one less than it names the master channel.
				int subChannel = TAUUtility.getFunctionChannel(operation.getId());
				// An unused channel normally gets no function. The exception is channel 3 or 7
				// when the channel just below is a valid remote PWM master. For example, if
				// channel 2 is a valid remotePWMMaster, an unused channel 3 gets a remotePWMSlave3
				// child.
				if (operation.isActive("unused"))
				{
					//just create remotePWMSlave for L12
					if (isRemotePWMSlave(String.valueOf(subChannel)) && tau.isValidRemotePWMMaster(subChannel-1, channelOptions))
					{
						createFunction(tau, "remotePWMSlave", subChannel);
					}
					continue;
				}
				// Each paired mode is created only when the unit's validity check for that
				// sub-channel passes, and otherwise the channel gets no function. The continue
				// keeps an invalid pairing from falling through to the generic creation at the
				// end.
				if (operation.isActive("remotePWMMaster"))
				{
					if (tau.isValidRemotePWMMaster(subChannel, channelOptions)) 
					{
						createFunction(tau, "remotePWMMaster", subChannel);
					}
					continue;
				}
				if (operation.isActive("pwmMaster"))
				{
					if (tau.isValidPWMMaster(subChannel, channelOptions)) 
					{
						createFunction(tau, "pwmMaster", subChannel);
					}
					continue;
				}
				if (operation.isActive("pwmSlave"))
				{
					if (tau.isValidPWMSlave(subChannel, channelOptions)) 
					{
						createFunction(tau, "pwmSlave", subChannel);
					}
					continue;
				}
				if (operation.isActive("multiPWMMaster"))
				{
					if (tau.isValidMultiPWMMaster(subChannel, channelOptions)) 
					{
						createFunction(tau, "multiPWMMaster", subChannel);
					}
					continue;
				}
				if (operation.isActive("multiPWMSlave"))
				{
					if (tau.isValidMultiPWMSlave(subChannel, channelOptions)) 
					{
						createFunction(tau, "multiPWMSlave", subChannel);
					}
					continue;
				}
				if (operation.isActive("softOneShotMaster"))
				{
					if (tau.isValidSoftOneShotMaster(subChannel, channelOptions)) 
					{
						createFunction(tau, "softOneShotMaster", subChannel);
					}
					continue;
				}
				if (operation.isActive("externalOneShotMaster"))
				{
					if (tau.isValidExternalOneShotMaster(subChannel, channelOptions)) 
					{
						createFunction(tau, "externalOneShotMaster", subChannel);
					}
					continue;
				}
				if (operation.isActive("oneShotSlave"))
				{
					if (tau.isValidOneShotSlave(subChannel, channelOptions)) 
					{
						createFunction(tau, "oneShotSlave", subChannel);
					}
					continue;
				}
				// Any other mode uses the selected choice id directly as the function id.
				// createFunction returns null for ids it does not list.
				createFunction(tau, operation.getSelection().getId(), subChannel);
			}
		}
		
		private void createFunction(AbstractTAU tau, String functionId, int subChannel)
		{
			// The child id is the function id followed by the sub-channel; for example, pwmMaster
			// and 4 give pwmMaster4. If a child with that id already exists, it is kept and no
			// second child is added.
			String allocatableId = functionId + subChannel;
			if (!tau.containsChild(allocatableId))
			{
				Allocatable functionAllocatable = tau.createFunction(functionId, String.valueOf(subChannel));
				tau.addChild(functionAllocatable);
			}
		}
	}
	
	/**
	 * Returns a new L12 function on the given sub-channel for each listed id. These ids match the
	 * selections the recovery code passes, and any other id yields null.
	 */
	@Override
	public Allocatable createFunction(String functionId, String subChannel)
	{
		if ("intervalTimer".equals(functionId))
		{
			return new L12IntervalTimer(subChannel);
		}
		if ("squareWave".equals(functionId))
		{
			return new L12SquareWave(subChannel);
		}
		if ("divider".equals(functionId))
		{
			return new L12Divider(subChannel);
		}
		if ("externalEventCounter".equals(functionId))
		{
			return new L12ExternalEventCounter(subChannel);
		}
		if ("intervalMeasurement".equals(functionId))
		{
			return new L12IntervalMeasurement(subChannel);
		}
		if ("widthMeasurement".equals(functionId))
		{
			return new L12WidthMeasurement(subChannel);
		}
		if ("delayCount".equals(functionId))
		{
			return new L12DelayCount(subChannel);
		}
		if ("pwmMaster".equals(functionId))
		{
			return new L12PWMMaster(subChannel);
		}
		if ("pwmSlave".equals(functionId))
		{
			return new L12PWMSlave(subChannel);
		}
		if ("softOneShotMaster".equals(functionId))
		{
			return new L12SoftOneShotMaster(subChannel);
		}
		if ("externalOneShotMaster".equals(functionId))
		{
			return new L12ExternalOneShotMaster(subChannel);
		}
		if ("oneShotSlave".equals(functionId))
		{
			return new L12OneShotSlave(subChannel);
		}
		if ("multiPWMMaster".equals(functionId))
		{
			return new L12MultiPWMMaster(subChannel);
		}
		if ("multiPWMSlave".equals(functionId))
		{
			return new L12MultiPWMSlave(subChannel);
		}
		if ("remotePWMMaster".equals(functionId))
        {
            return new L12RemotePWMMaster(subChannel);
        }
        if ("remotePWMSlave".equals(functionId))
        {
            return new L12RemotePWMSlave(subChannel);
        }
		return null;
	}
	
	/**
	 * Returns true only for sub-channels 3 and 7, and only when the channel just below is set to
	 * remotePWMMaster in this unit's option source. For example, "7" checks option "channel6".
	 */
	private boolean isRemotePWMSlave(String subChannel)
	{
		if (!subChannel.equals("3") && !subChannel.equals("7"))
		{
			return false;
		}
		// Integer.parseInt cannot fail here, because only "3" or "7" get past the check above.
		String masterChannel = String.valueOf(Integer.parseInt(subChannel) - 1);
		return getAdapter(IAllocatableOptionSource.class).getOption("channel" + masterChannel).isActive("remotePWMMaster");
	}
}
