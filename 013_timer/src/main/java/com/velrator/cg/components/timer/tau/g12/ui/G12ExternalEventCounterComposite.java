/*
 * SWT panel for G12 external event counter settings that adds nothing and passes parent and style
 * through.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalEventCounterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12ExternalEventCounterComposite extends
		ExternalEventCounterComposite {
	public G12ExternalEventCounterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
