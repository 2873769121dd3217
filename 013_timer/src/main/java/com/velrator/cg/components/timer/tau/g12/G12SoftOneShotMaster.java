/*
 * G12 form of AbstractSoftOneShotMaster. The constructor forwards the channel id to the base,
 * getBindingId returns a fixed soft one-shot master id, and initializeComposite wraps this
 * instance in a G12SoftOneShotMasterSource for the settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12SoftOneShotMasterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSoftOneShotMaster;

public class G12SoftOneShotMaster extends AbstractSoftOneShotMaster {
	public G12SoftOneShotMaster(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.softOneShotMaster";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12SoftOneShotMasterSource(this);
	}
}
