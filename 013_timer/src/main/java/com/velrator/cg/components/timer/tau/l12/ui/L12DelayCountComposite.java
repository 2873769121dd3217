/*
 * Subclasses DelayCountComposite as the TAU L12 delay count panel, with a constructor that only
 * forwards parent and style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DelayCountComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 delay count composite
 */

public class L12DelayCountComposite extends DelayCountComposite {
	public L12DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}
}
