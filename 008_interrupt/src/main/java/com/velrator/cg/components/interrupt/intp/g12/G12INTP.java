/*
 * Parent node for the G12 external interrupt pins. After base initialization it creates one
 * G12INTPn child for each available channel, taking the channel list from the project platform's
 * pin count. Adapter requests for the tag customization get a single lazily created
 * ConfiguraitonTagCustomize, so tag collection for this node goes through TagCustomize and takes
 * in the children's bindings.
 */
package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.component.Allocator;
import com.velrator.cg.components.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTP;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.PlatformUtility;
import com.velrator.cg.core.service.project.ICGProject;

/**
 * This class is an node of interrupt in G12.
 */
public class G12INTP extends AbstractINTP {

	private ConfiguraitonTagCustomize tagCustomize;

	/**
	 * The constructor.
	 */
	public G12INTP() {
	}

	/**
	 * Initialize the AllocatableContext.
	 */
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs only after super.initialize, because addINTPChildren reaches the project through
		// getAllocator and its context.
		addINTPChildren();
	}

	/**
	 * Add the interrupt nodes.
	 */
	protected void addINTPChildren() {
		ICGProject cgProject = getAllocator().getContext().getProject();
		IPlatform platform = PlatformUtility.getPlatform(cgProject);
		// Pin counts 20 and 24 give channels 0 to 3, and 30 gives 0 to 5; any other count adds no
		// children.
		switch (platform.getPinCount()) {
			case 20:
			case 24:
				addINTP(G12Constants.PIN_20_24_INTERRUPTCHANNEL);
				break;
			case 30:
				addINTP(G12Constants.PIN_30_INTERRUPTCHANNEL);
				break;
		}
	}

	private void addINTP(String[] intList) {
		for (String item : intList) {
			// Only channels accepted by intpnExist get a child, so the child list can be shorter
			// than the channel array.
			if (intpnExist(item)) {
				G12INTPn intp = new G12INTPn();
				intp.setChannel(ChannelLevel.LEVEL1, item);
				this.addChild(intp);
			}
		}
	}

	/**
	 * Get the binding id.
	 */
	@Override
	protected String getBindingId() {
		return G12Constants.BINDINGIDINTP;
	}

	/**
	 * Get the object specified by the class parameter.
	 */
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Created on the first request and returned on every later one, so all callers share
			// one customization object.
			if (tagCustomize == null) {
				tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		else {
			return (T) super.getAdapter(adapterType);
		}
	}
}
