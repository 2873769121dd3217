/*
 * Subclasses ExternalEventCounterComposite as the TAU L12 external event counter panel, adding
 * nothing beyond a constructor that forwards parent and style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalEventCounterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 ExternalEventCounter Composite
 */

public class L12ExternalEventCounterComposite extends
		ExternalEventCounterComposite {
	public L12ExternalEventCounterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
