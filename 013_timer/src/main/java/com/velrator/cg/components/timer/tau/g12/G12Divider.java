/*
 * G12 form of AbstractDivider. The constructor forwards the channel id, getBindingId returns a
 * fixed divider id, and initializeComposite wraps this instance in a G12DividerSource.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12DividerSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractDivider;

public class G12Divider extends AbstractDivider {
	public G12Divider(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.divider";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12DividerSource(this);
	}
}
