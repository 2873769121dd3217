/*
 * Subclasses MultiPWMMasterComposite as the TAU L12 multi-PWM master panel; only the constructor
 * is defined, forwarding parent and style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 MultiPWMMaster Composite
 */

public class L12MultiPWMMasterComposite extends MultiPWMMasterComposite {
	public L12MultiPWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
