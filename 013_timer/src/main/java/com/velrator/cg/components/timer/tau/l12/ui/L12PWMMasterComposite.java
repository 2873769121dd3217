/*
 * Subclasses PWMMasterComposite as the TAU L12 PWM master panel, forwarding parent and style
 * unchanged.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 PWMMaster Composite
 */

public class L12PWMMasterComposite extends PWMMasterComposite {
	public L12PWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
