/*
 * G12 form of AbstractMultiPWMSlave. The constructor forwards the channel id to the base,
 * getBindingId returns a fixed multi-PWM slave id, and initializeComposite wraps this instance in
 * a G12MultiPWMSlaveSource for the settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12MultiPWMSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractMultiPWMSlave;

public class G12MultiPWMSlave extends AbstractMultiPWMSlave {
	public G12MultiPWMSlave(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.multiPWMSlave";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G12MultiPWMSlaveSource(this);
	}
}
