/*
 * Represents one port channel: it returns the L13 channel IDs, builds its view with the shared
 * PortChanCompositeSource, and creates L13PortItem children.
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.port.ip1.PortChan;
import com.velrator.cg.components.port.ip1.PortItem;
import com.velrator.cg.components.port.ip1.PortPin;
import com.velrator.cg.components.port.ip1.ui.PortChanCompositeSource;

import java.util.List;

public class L13PortChan extends PortChan {

	/**
	 * The pin list is passed to the base class constructor unchanged.
	 */
	public L13PortChan(List<PortPin> portnInfor) {
		super(portnInfor);
	}

	@Override
	protected String getSettingId() {
		return L13Constants.L13PORTCJAIN;
	}

	@Override
	protected String getBindingId() {
		return L13Constants.PORTCHANL13_BINDINGID;
	}

	@Override
	public String getMappingKey() {
		// The key is "Port" plus the level-1 channel, so channel "4" maps to "Port4".
		return L13Constants.PORTLCHAN13_MAPPING_KEY + this.getChannel(ChannelLevel.LEVEL1);
	}

	@Override
	protected ICompositeSource  initializeComposite() {
		return new PortChanCompositeSource(this);
	}

	@Override
	protected PortItem addNewPortItem() {
		return new L13PortItem();
	}
}
