/*
 * Adds nothing to ITComposite and forwards the parent and SWT style unchanged, giving the L13
 * variant its own composite type.
 */
package com.velrator.cg.components.timer.it.l13.ui;

import com.velrator.cg.components.timer.it.ip1.ui.ITComposite;

import org.eclipse.swt.widgets.Composite;

public class L13ITComposite extends ITComposite {

	public L13ITComposite(Composite parent, int style) {
		super(parent, style);
	}

}
