/*
 * Subclasses IntervalTimerComposite as the TAU L12 interval timer panel, with a constructor that
 * only forwards parent and style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalTimerComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 IntervalTimer composite
 */

public class L12IntervalTimerComposite extends IntervalTimerComposite {
	public L12IntervalTimerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
