package com.velrator.cg.components.interrupt.intp.g12;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.interrupt.intp.g12.ui.G12INTPnCompositeSource;
import com.velrator.cg.components.interrupt.intp.ip1.AbstractINTPn;

/**
 * This class is an node of interrupt in G12.
 */
public class G12INTPn extends AbstractINTPn {

	/**
	 * Get the id of the node.
	 */
	public String getId() {
		// The id and name are equal, for example "INTP2" for channel 2, so ids are unique only
		// while channels are unique.
		return "INTP" + getChannel(ChannelLevel.LEVEL1);
	}

	/**
	 * Get the name of the node.
	 */
	public String getName() {
		return "INTP" + getChannel(ChannelLevel.LEVEL1);
	}

	/**
	 * Get the type of the node.
	 */
	@Override
	public String getType() {
		return "INTP";
	}

	/**
	 * Get the binding id.
	 */
	@Override
	protected String getBindingId() {
		return G12Constants.BINDINGIDINTPN;
	}

	/**
	 * Initialize the composite source of the node.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// A new composite source bound to this node.
		return new G12INTPnCompositeSource(this);
	}
}
