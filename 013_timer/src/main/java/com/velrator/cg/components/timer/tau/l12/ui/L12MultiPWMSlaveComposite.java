/*
 * Subclasses MultiPWMSlaveComposite as the TAU L12 multi-PWM slave panel, forwarding parent and
 * style unchanged.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 MultiPWMSlave composite
 */

public class L12MultiPWMSlaveComposite extends MultiPWMSlaveComposite {
	public L12MultiPWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
