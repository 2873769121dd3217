/*
 * Subclasses SquareWaveComposite as the TAU L12 square wave panel, forwarding parent and style
 * unchanged.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SquareWaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 SquareWave composite
 */

public class L12SquareWaveComposite extends SquareWaveComposite {
	public L12SquareWaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
