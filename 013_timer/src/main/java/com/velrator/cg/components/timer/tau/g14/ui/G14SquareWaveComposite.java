package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SquareWaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * G14 square wave composite. Ui allow configuring parameter for the square wave
 * function.
 */
public class G14SquareWaveComposite extends SquareWaveComposite {

	/**
	 * Adds nothing to the inherited composite, so the layout and behaviour are those of
	 * SquareWaveComposite.
	 */
	public G14SquareWaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
