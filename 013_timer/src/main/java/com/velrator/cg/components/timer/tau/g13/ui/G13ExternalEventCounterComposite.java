/*
 * G13 external event counter composite; it forwards parent and style to
 * ExternalEventCounterComposite and adds no behaviour.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalEventCounterComposite;

import org.eclipse.swt.widgets.Composite;

public class G13ExternalEventCounterComposite extends ExternalEventCounterComposite {

	public G13ExternalEventCounterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
