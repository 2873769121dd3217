/*
 * L13 variant of the external event counter panel; it declares only a constructor that forwards
 * parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalEventCounterComposite;

import org.eclipse.swt.widgets.Composite;

public class L13ExternalEventCounterComposite extends ExternalEventCounterComposite {
	public L13ExternalEventCounterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
