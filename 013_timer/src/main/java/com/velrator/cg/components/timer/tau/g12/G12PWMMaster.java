/*
 * G12 form of AbstractPWMMaster. The constructor forwards the channel id, getBindingId returns a
 * fixed PWM master id, and initializeComposite wraps this instance in a G12PWMMasterSource for the
 * settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12PWMMasterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMMaster;

public class G12PWMMaster extends AbstractPWMMaster {
	public G12PWMMaster(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmMaster";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12PWMMasterSource(this);
	}
}
