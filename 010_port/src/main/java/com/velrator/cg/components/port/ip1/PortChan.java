/*
 * One port channel in the tree, built from the list of PortPin records for that port. On
 * initialize it adds a PortItem child per pin, taking each item's channel from the last character
 * of the pin name. Its id, name and mapping key are fixed prefixes followed by its LEVEL1 channel,
 * which Port sets from the port name. getInUseItem reports which child items are set as input or
 * output.
 */
package com.velrator.cg.components.port.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;

import java.util.ArrayList;
import java.util.List;

public abstract class PortChan extends EditorGeneratedAllcatable {
	protected AllocatableOptionSource options;

	// pin information of this port
	protected List<PortPin> portninfor;
	protected ArrayList<PortPin> tempportninfor;
	protected PortPin tempportPin;
	protected PortConfiguraitonTagCustomize customTagCollection;
	protected String pinpack;

	protected PortChan(List<PortPin> portnInfor) {
		// Keeps the caller's list reference, so later changes to that list show up here.
		portninfor = portnInfor;
	}

	@Override
	public <T> T getAdapter(final Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		} else {
			return (T) super.getAdapter(adapterType);
		}
	}
	
	@Override
	public String getId() {
		return IP1Constants.PORT_ID + getChannel(ChannelLevel.LEVEL1);
	}

	@Override
	public String getName() {
		return IP1Constants.PORT_NAME + getChannel(ChannelLevel.LEVEL1);
	}

	@Override
	public String getType() {
		return IP1Constants.PORTP_TYPE;
	}

	public String getMappingKey() {
		return IP1Constants.PORTP_MAPPING_KEY + getChannel(ChannelLevel.LEVEL1);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Children are created here rather than in the constructor, after the superclass has
		// initialized this channel.
		addPortChanChildren();

	}

	// add port children
	protected void addPortChanChildren() {
		if (portninfor != null) {
			for (int i = 0; i < portninfor.size(); i++) {
				PortItem portmn = addNewPortItem();
				String portName = portninfor.get(i).getPinName();
				// Only the last character is kept, so pin name P12 gives channel 2; an empty pin
				// name throws.
				String channel = portName.substring(portName.length() - 1);
				portmn.setChannel(ChannelLevel.LEVEL2, channel);
				portmn.setPinInfo(portninfor.get(i));
				addChild(portmn);
			}
		}
	}

	protected abstract PortItem addNewPortItem();

	// set pin package
	public void setPinpack(String pinpack) {
		this.pinpack = pinpack;
	}

	// return pin information of this port
	public List<PortPin> getPortnInfo() {
		return portninfor;
	}

	protected String getSettingId() {

		return "com.velrator.cg.components.rl78.port.portchan1";
	}

	public List<String> getInUseItem() {
		List<String> results = new ArrayList<String>();

		// Every child is cast to PortItem; the result lists the LEVEL2 channels of items whose
		// isInOrOut is true, in child order.
		for (Allocatable child : this.getChildren()) {
			PortItem pChild = (PortItem) child;
			if (pChild.isInOrOut()) {
				results.add(child.getChannel(ChannelLevel.LEVEL2));
			}
		}
		return results;
	}
}
