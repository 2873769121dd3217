/*
 * G12 form of AbstractSquareWave. The constructor forwards the channel id, getBindingId returns a
 * fixed square-wave id, and initializeComposite wraps this instance in a G12SquareWaveSource for
 * the settings UI.
 */
package com.velrator.cg.components.timer.tau.g12;

import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.g12.ui.G12SquareWaveSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractSquareWave;

public class G12SquareWave extends AbstractSquareWave {
	public G12SquareWave(String channel) {
		super(channel);
	}

	protected String getBindingId() {
		return "com.velrator.cg.components.rl78.timer.tau.g12g13g14.squareWave";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G12SquareWaveSource(this);
	}
}
