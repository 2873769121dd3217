/*
 * Builds the G13 interrupt parent: after base initialization it reads the project's platform pin
 * count, picks a channel-name list from G13Constants and adds a G13INTPn child for each name that
 * intpnExist accepts. It also hands out a ConfiguraitonTagCustomize adapter.
 */
package com.velrator.cg.components.interrupt.intp.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.g12.ConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTP;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;

public class G13INTP extends AbstractINTP {
	private ConfiguraitonTagCustomize tagCustomize;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Children are added only after the base class has been initialized with the parent and
		// allocator.
		addINTPChildren();
	}

	protected void addINTPChildren() {
		// Get platform
		IPlatform platform = PlatformUtility.getPlatform(
				 getAllocator().getContext().getProject());

		// Get pin count
		int pinCount = platform.getPinCount();

		// Add channel
		switch (pinCount) {
		// A 36-pin part takes PIN_30_to_44_PIN_INTERRUPTCHANNEL; a pin count with no case here,
		// such as 68, adds no children.
		case 20:
			addINTP(G13Constants.PIN_20_PIN_INTERRUPTCHANNEL);
			break;
		case 24:
		case 25:
			addINTP(G13Constants.PIN_24_to_25_PIN_INTERRUPTCHANNEL);
			break;
		case 30:
		case 32:
		case 36:
		case 40:
		case 44:
			addINTP(G13Constants.PIN_30_to_44_PIN_INTERRUPTCHANNEL);
			break;
		case 48:
			addINTP(G13Constants.PIN_48_PIN_INTERRUPTCHANNEL);
			break;
		case 52:
			addINTP(G13Constants.PIN_52_PIN_INTERRUPTCHANNEL);
			break;
		case 64:
		case 80:
		case 100:
		case 128:
			addINTP(G13Constants.PIN_64_to_128_ALL_INTERRUPTCHANNEL);
			break;
		}
	}

	/**
	 * Keeps list order and skips names that intpnExist rejects; the channel is set before
	 * addChild, so each child carries it when added.
	 */
	private void addINTP(String[] intList) {
		for (String item : intList) {
			if(intpnExist(item)){
				G13INTPn intp = new G13INTPn();
				intp.setChannel(ChannelLevel.LEVEL1, item);
				addChild(intp);
			}
		}
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.intp.g13";
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// Only the exact IConfiguraitonTagCustomize class matches; one instance is made on first
		// request and reused, and other types go to the base class.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (tagCustomize == null) {
				tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}
}
