/*
 * G12 form of AbstractExternalEventCounter. The constructor forwards the channel id to the base,
 * getBindingId returns a fixed event-counter id, and initializeComposite wraps this instance in a
 * G12ExternalEventCounterSource for the settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12ExternalEventCounterSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractExternalEventCounter;

public class G12ExternalEventCounter extends AbstractExternalEventCounter {
	public G12ExternalEventCounter(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.externalEventCounter";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12ExternalEventCounterSource(this);
	}
}
