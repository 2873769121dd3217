/*
 * G12 form of AbstractOneShotSlave. The constructor forwards the channel id to the base,
 * getBindingId returns a fixed one-shot slave id, and initializeComposite wraps this instance in a
 * G12OneShotSlaveSource for the settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12OneShotSlaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractOneShotSlave;

public class G12OneShotSlave extends AbstractOneShotSlave {
	public G12OneShotSlave(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.oneShotSalve";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12OneShotSlaveSource(this);
	}
}
