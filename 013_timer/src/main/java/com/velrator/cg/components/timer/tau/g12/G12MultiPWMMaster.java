/*
 * G12 form of AbstractMultiPWMMaster. The constructor forwards the channel id to the base,
 * getBindingId returns a fixed multi-PWM master id, and initializeComposite wraps this instance in
 * a G12MultiPWMMasterSource for the settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12MultiPWMMasterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMMaster;

public class G12MultiPWMMaster extends AbstractMultiPWMMaster {
	public G12MultiPWMMaster(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.multiPWMMaster";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12MultiPWMMasterSource(this);
	}
}
