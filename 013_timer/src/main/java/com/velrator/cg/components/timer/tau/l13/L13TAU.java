/*
 * Models the L13 timer array unit and its child channel functions. It owns a clock evaluator that
 * exists only between afterAttachTo and afterDettachFrom, and getClockEvaluator returns null
 * outside that window. createFunction maps function ids to L13 channel classes. The private
 * deserializer restores a saved project in two passes: first it loads the saved values into each
 * matched channel option, then it walks the same options to choose one function child per channel,
 * using the unit's validity checks for master/slave pairs.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.serialize.AbstractAllocatableCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AllocatableMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;
import com.velrator.cg.components.timer.tau.ip1.TAUUtility;
import com.velrator.cg.components.timer.tau.l13.ui.L13TAUCompositeSource;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.List;

/**
 * TAU L13 class.
 */
public class L13TAU extends AbstractTAU {

	/** The clock evaluator. */
	private L13ClockEvaluator clockEvaluator;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.timer.tau.ip1.AbstractTAU#getClockEvaluator()
	 */
	@Override
	public L13ClockEvaluator getClockEvaluator() {
		return clockEvaluator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#afterAttachTo()
	 */
	@Override
	protected void afterAttachTo() {
		// A fresh evaluator is made on each attach and attached to this unit. Detach must follow
		// an attach, or afterDettachFrom dereferences a null field.
		clockEvaluator = new L13ClockEvaluator();
		clockEvaluator.attachTo(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#afterDettachFrom()
	 */
	@Override
	protected void afterDettachFrom() {
		// The evaluator is detached from this unit before the field is cleared, so the evaluator
		// drops its link to the unit before the reference is lost.
		clockEvaluator.dettachFrom(this);
		clockEvaluator = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return L13TAUConstants.TAU_SETTING_IP1_L13_ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getBindingId()
	 */
	protected String getBindingId() {
		return L13TAUConstants.L13_TAU_BINDING_ID;
	}

	@Override
	public String getMappingKey() {
		// For example, level-0 channel "0" gives "RL78L13_TAU/TAU0".
		return "RL78L13_TAU" + "/" + "TAU" + getChannel(ChannelLevel.LEVEL0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new L13TAUCompositeSource(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initializeAllocatableCGP4Deserializer()
	 */
	@Override
	protected AbstractAllocatableCGP4Deserializer initializeAllocatableCGP4Deserializer() {

		// The inner class is non-static because its restore logic calls this unit's private
		// isRemotePWMSlave through L13TAU.this.
		return new TAUAllocatableCGP4Deserializer(this);
	}

	/**
	 * The Class TAUAllocatableCGP4Deserializer.
	 */
	private class TAUAllocatableCGP4Deserializer extends
			AbstractAllocatableCGP4Deserializer {

		/**
		 * Instantiates a new TAU allocatable cgp4 deserializer.
		 * 
		 * @param allocatable
		 *            the allocatable
		 */
		public TAUAllocatableCGP4Deserializer(Allocatable allocatable) {
			super(allocatable);
		}

		/**
		 * Recover children. The channels are added in order
		 * 
		 * @param parentAallocatable
		 *            the parent aallocatable
		 * @param allocatableTracker
		 *            the allocatable tracker
		 * @param parentMemento
		 *            the parent memento
		 */
		protected void recoverChildren(Allocatable parentAallocatable,
				AllocatableMatchCGP4Tracker allocatableTracker,
				Memento parentMemento) {

			AbstractTAU tau = (AbstractTAU) parentAallocatable;

			IAllocatableOptionSource optionSource = tau.getAdapter(IAllocatableOptionSource.class);
			// Both passes walk one snapshot of the options, taken before any value is
			// deserialized.
			List<IOption> channelOptions = new ArrayList<IOption>(optionSource.getOptions());
			for (IOption option : channelOptions) {
				IOptionSerializeTracker optionTracker = allocatableTracker.getOptionTracker(option.getId());
				// An option with no matching saved entry keeps its current value. getOptionTracker
				// must return a tracker for every option id, or getMatch fails on null.
				if (!optionTracker.getMatch())
					continue;

				IOptionCGP4Deserializer cgp4Deserializer = option.getAdapter(IOptionCGP4Deserializer.class);
				// All saved values are loaded before the second pass because the validity checks
				// there read the other channels' options from channelOptions.
				cgp4Deserializer.deserialize(optionTracker);
			}

			for (IOption operation : channelOptions) {
				// The channel number comes from the option id through
				// TAUUtility.getFunctionChannel and is used both to pick neighbours and to name
				// the child.
				int subChannel = TAUUtility.getFunctionChannel(operation.getId());

				// If channel is set to unused
				if (operation.isActive("unused")) {
					// An unused channel still gets a remote PWM slave when it is channel 3 or 5,
					// the channel below has remotePWMMaster selected, and that channel passes
					// isValidRemotePWMMaster. For example, unused channel 3 over a valid remote
					// master on 2 yields child "remotePWMSlave3".
					if (L13TAU.this.isRemotePWMSlave(String.valueOf(subChannel))
							&& tau.isValidRemotePWMMaster(subChannel - 1, channelOptions)) {
						createFunction(tau, "remotePWMSlave", subChannel);
					}
				} else {
					// Each paired mode gets a child only when its validity check accepts it
					// against all channel options. If the check fails, no child is created for
					// that channel in this pass.
					if (operation.isActive("remotePWMMaster")) {
						if (tau.isValidRemotePWMMaster(subChannel, channelOptions)) {
							createFunction(tau, "remotePWMMaster", subChannel);
						}
					} else if (operation.isActive("pwmMaster")) {
						if (tau.isValidPWMMaster(subChannel, channelOptions)) {
							createFunction(tau, "pwmMaster", subChannel);
						}
					} else if (operation.isActive("pwmSlave")) {
						if (tau.isValidPWMSlave(subChannel, channelOptions)) {
							createFunction(tau, "pwmSlave", subChannel);
						}
					} else if (operation.isActive("multiPWMMaster")) {
						if (tau.isValidMultiPWMMaster(subChannel, channelOptions)) {
							createFunction(tau, "multiPWMMaster", subChannel);
						}
					} else if (operation.isActive("multiPWMSlave")) {
						if (tau.isValidMultiPWMSlave(subChannel, channelOptions)) {
							createFunction(tau, "multiPWMSlave", subChannel);
						}
					} else if (operation.isActive("softOneShotMaster")) {
						if (tau.isValidSoftOneShotMaster(subChannel, channelOptions)) {
							createFunction(tau, "softOneShotMaster", subChannel);
						}
					} else if (operation.isActive("externalOneShotMaster")) {
						if (tau.isValidExternalOneShotMaster(subChannel, channelOptions)) {
							createFunction(tau, "externalOneShotMaster", subChannel);
						}
					} else if (operation.isActive("oneShotSlave")) {
						if (tau.isValidOneShotSlave(subChannel, channelOptions)) {
							createFunction(tau, "oneShotSlave", subChannel);
						}
					} else {
						// Any other selection creates the function named by the selection's own
						// id, such as "intervalTimer".
						createFunction(tau, operation.getSelection().getId(), subChannel);
					}
				}
			}
		}

		/**
		 * Creates the function with subchannel and parent channel.
		 * 
		 * @param tau
		 *            the tau
		 * @param functionId
		 *            the function id
		 * @param subChannel
		 *            the sub channel
		 */
		private void createFunction(AbstractTAU tau, String functionId,
				int subChannel) {
			// The child id is the function id plus the channel, so "pwmMaster" on channel 2 gives
			// "pwmMaster2". If a child with that id already exists, it is kept and no duplicate is
			// made.
			String allocatableId = functionId + subChannel;
			if (!tau.containsChild(allocatableId)) {
				Allocatable functionAllocatable = tau.createFunction(functionId, String.valueOf(subChannel));
				tau.addChild(functionAllocatable);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.timer.tau.ip1.AbstractTAU#createFunction(java.lang.String, java.lang.String)
	 */
	@Override
	public Allocatable createFunction(String functionId, String subChannel) {
		// The fifteen recognised ids map one-to-one to L13 channel classes, each built from the
		// channel string; any other id returns null.
		if ("intervalTimer".equals(functionId)) {
			return new L13IntervalTimer(subChannel);
		} else if ("squareWave".equals(functionId)) {
			return new L13SquareWave(subChannel);
		} else if ("externalEventCounter".equals(functionId)) {
			return new L13ExternalEventCounter(subChannel);
		} else if ("intervalMeasurement".equals(functionId)) {
			return new L13IntervalMeasurement(subChannel);
		} else if ("widthMeasurement".equals(functionId)) {
			return new L13WidthMeasurement(subChannel);
		} else if ("delayCount".equals(functionId)) {
			return new L13DelayCount(subChannel);
		} else if ("pwmMaster".equals(functionId)) {
			return new L13PWMMaster(subChannel);
		} else if ("pwmSlave".equals(functionId)) {
			return new L13PWMSlave(subChannel);
		} else if ("softOneShotMaster".equals(functionId)) {
			return new L13SoftOneShotMaster(subChannel);
		} else if ("externalOneShotMaster".equals(functionId)) {
			return new L13ExternalOneShotMaster(subChannel);
		} else if ("oneShotSlave".equals(functionId)) {
			return new L13OneShotSlave(subChannel);
		} else if ("multiPWMMaster".equals(functionId)) {
			return new L13MultiPWMMaster(subChannel);
		} else if ("multiPWMSlave".equals(functionId)) {
			return new L13MultiPWMSlave(subChannel);
		} else if ("remotePWMMaster".equals(functionId)) {
			return new L13RemotePWMMaster(subChannel);
		} else if ("remotePWMSlave".equals(functionId)) {
			return new L13RemotePWMSlave(subChannel);
		} else  return null;
	}

	/**
	 * Checks if is remote pwm slave.
	 * 
	 * @param subChannel
	 *            the sub channel
	 * @return true, if is remote pwm slave
	 */
	private boolean isRemotePWMSlave(String subChannel) {
		// Only channels "3" and "5" can be remote PWM slaves here. For any other channel the
		// method returns false without reading options.
		if (!((subChannel.equals("3")) || (subChannel.equals("5")))) {
			return false;
		}
		// The master is the channel directly below, so "3" checks "channel2" and "5" checks
		// "channel4". The result is whether that option has remotePWMMaster active, and that
		// option must exist.
		int parentChannel = Integer.parseInt(subChannel) - 1;
		String masterChannel = String.valueOf(parentChannel);
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		IOption channelMaster = optionSource.getOption("channel" + masterChannel);

		return channelMaster.isActive("remotePWMMaster");
	}
}
