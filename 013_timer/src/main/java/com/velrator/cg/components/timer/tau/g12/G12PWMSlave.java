/*
 * G12 form of AbstractPWMSlave. The constructor forwards the channel id, getBindingId returns a
 * fixed PWM slave id, and initializeComposite wraps this instance in a G12PWMSlaveSource for the
 * settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12PWMSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractPWMSlave;

public class G12PWMSlave extends AbstractPWMSlave {
	public G12PWMSlave(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.pwmSlave";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12PWMSlaveSource(this);
	}
}
