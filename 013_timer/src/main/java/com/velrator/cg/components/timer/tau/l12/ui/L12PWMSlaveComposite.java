/*
 * Subclasses PWMSlaveComposite as the TAU L12 PWM slave panel, forwarding parent and style
 * unchanged.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 PWMSlave composite
 */

public class L12PWMSlaveComposite extends PWMSlaveComposite {
	public L12PWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
