/*
 * Subclasses OneShotSlaveComposite as the TAU L12 one-shot slave panel, forwarding parent and
 * style unchanged.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.OneShotSlaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 OneShotSlave composite
 */

public class L12OneShotSlaveComposite extends OneShotSlaveComposite {
	public L12OneShotSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
