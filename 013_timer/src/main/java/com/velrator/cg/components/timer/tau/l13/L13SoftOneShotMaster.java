/*
 * Defines the L13 soft one-shot master channel. It returns its setting and binding identifiers
 * from L13TAUConstants, builds a mapping key that repeats its level-1 channel in all three
 * segments, and supplies its UI composite source. All other behaviour comes from
 * AbstractSoftOneShotMaster.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;
import com.velrator.cg.components.timer.tau.l13.ui.L13SoftOneShotMasterSource;

/**
 * Define L13 SoftOneShotMaster component.
 */
public class L13SoftOneShotMaster extends AbstractSoftOneShotMaster {

	/**
	 * Instantiates a new l13 soft one shot master.
	 * 
	 * @param channel
	 *            the channel
	 */
	public L13SoftOneShotMaster(String channel) {
		super(channel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getSettingId()
	 */
	@Override
	protected String getSettingId() {
		return L13TAUConstants.TAU_SOFT_ONESHOT_MASTER_IP1_L13_ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#getBindingId()
	 */
	protected String getBindingId() {
		return L13TAUConstants.L13_SOFT_ONESHOT_MASTER_BINDING_ID;
	}

	@Override
	public String getMappingKey() {
		StringBuilder buffer = new StringBuilder();
		// For example, level-1 channel "0" produces
		// "Channel0/TauOneShotSoftMaster0/OneshotMaster0". Each segment reads the same channel, so
		// the key changes only with this channel.
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauOneShotSoftMaster" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("OneshotMaster" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.cg.components.codegenerator.allocatable.Allocatable#initializeComposite()
	 */
	@Override
	protected ICompositeSource initializeComposite() {
		return new L13SoftOneShotMasterSource(this);
	}

}
