/*
 * Describes the G12 timer array unit to the code generator: it names its binding, supplies its
 * settings composite, lists the sub-channels a unit offers, decides per channel which modes are
 * offered, and builds a function object for each mode id. The supports checks start from the
 * inherited answer and read the project's pin count on every call, so a change of device is seen
 * at once. Divider and multi-PWM slave can only be narrowed here, while interval measurement can
 * also be widened.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.TimerUtility;
import com.velrator.cg.components.timer.tau.g12.ui.G12TAUCompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractTAU;

import java.util.LinkedList;
import java.util.List;

public class G12TAU extends AbstractTAU {

	/**
	 * Base id that every mode binding in G12TAUConstants extends with a suffix.
	 */
	protected String getBindingId() {
		return G12TAUConstants.G12_TAU_BINDING_ID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12TAUCompositeSource(this);
	}

	/**
	 * Only unit 0 has sub-channels: channel0 to channel3 always, and channel4 to channel7 only on
	 * 30-pin devices. A 24-pin project gets 4 names, a 30-pin one gets 8, and any other unit gets
	 * an empty list.
	 */
	@Override
	protected List<String> getSubChannels(int unitChannel) {
		List<String> subChannels = new LinkedList<String>();
		if (unitChannel == 0) {
			subChannels.add("channel0");
			subChannels.add("channel1");
			subChannels.add("channel2");
			subChannels.add("channel3");
			int pinCount = TimerUtility.getPinCount(this.getProject());
			if (pinCount == 30) {
				subChannels.add("channel4");
				subChannels.add("channel5");
				subChannels.add("channel6");
				subChannels.add("channel7");
			}
		}
		return subChannels;
	}

	/**
	 * Keeps the inherited veto, then also refuses 20- and 24-pin devices; any other pin count
	 * leaves the inherited true in place.
	 */
	@Override
	protected boolean supportDivider(int unitChannel, int subChannel) {
		if (!super.supportDivider(unitChannel, subChannel)) {
			return false;
		}

		int pinCount = TimerUtility.getPinCount(this.getProject());
		if ((pinCount == 20) || (pinCount == 24)) {
			return false;
		}
		return true;
	}

	/**
	 * An inherited true wins; otherwise only sub-channel 5 on a 30-pin device is accepted,
	 * whatever the unit. For example, sub-channel 5 with 30 pins gives true and with 24 pins gives
	 * false.
	 */
	@Override
	protected boolean supportIntervalMeasurement(int unitChannel,
			int subChannel) {
		if (super.supportIntervalMeasurement(unitChannel, subChannel)) {
			return true;
		}
		if (subChannel != 5) {
			return false;
		}
		int pinCount = TimerUtility.getPinCount(this.getProject());
		if (pinCount != 30) {
			return false;
		}
		return true;
	}

	@Override
	protected boolean supportMultiPWMSlave(int unitChannel, int subChannel) {
		if (!super.supportMultiPWMSlave(unitChannel, subChannel)) {
			return false;
		}

		int pinCount = TimerUtility.getPinCount(this.getProject());
		// Comparing from the literal means a null or any value other than "1" keeps channel 1
		// available.
		String pior2 = getPIOR("pior2");
		// On 20/24-pin devices, channel 1 is unavailable when PIOR2 is set
		if (subChannel == 1) {
			if ((pinCount == 20) || (pinCount == 24)) {
				if ("1".equals(pior2)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Exact, case-sensitive match of a mode id to a new function object for the given channel;
	 * each call builds a fresh instance, and an unknown id returns null, which callers must
	 * handle.
	 */
	@Override
	public Allocatable createFunction(String functionId, String channel) {
		if ("intervalTimer".equals(functionId)) {
			return new G12IntervalTimer(channel);
		} else if ("squareWave".equals(functionId)) {
			return new G12SquareWave(channel);
		} else if ("divider".equals(functionId)) {
			return new G12Divider(channel);
		} else if ("externalEventCounter".equals(functionId)) {
			return new G12ExternalEventCounter(channel);
		} else if ("intervalMeasurement".equals(functionId)) {
			return new G12IntervalMeasurement(channel);
		} else if ("widthMeasurement".equals(functionId)) {
			return new G12WidthMeasurement(channel);
		} else if ("delayCount".equals(functionId)) {
			return new G12DelayCount(channel);
		} else if ("pwmMaster".equals(functionId)) {
			return new G12PWMMaster(channel);
		} else if ("pwmSlave".equals(functionId)) {
			return new G12PWMSlave(channel);
		} else if ("softOneShotMaster".equals(functionId)) {
			return new G12SoftOneShotMaster(channel);
		} else if ("externalOneShotMaster".equals(functionId)) {
			return new G12ExternalOneShotMaster(channel);
		} else if ("oneShotSlave".equals(functionId)) {
			return new G12OneShotSlave(channel);
		} else if ("multiPWMMaster".equals(functionId)) {
			return new G12MultiPWMMaster(channel);
		} else if ("multiPWMSlave".equals(functionId)) {
			return new G12MultiPWMSlave(channel);
		}
		return null;
	}
}
