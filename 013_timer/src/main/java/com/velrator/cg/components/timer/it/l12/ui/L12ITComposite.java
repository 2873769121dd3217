/*
 * Adds nothing to ITComposite and forwards the parent and SWT style unchanged, giving the L12
 * variant its own composite type.
 */
package com.velrator.cg.components.timer.it.l12.ui;

import com.velrator.cg.components.timer.it.ip1.ui.ITComposite;

import org.eclipse.swt.widgets.Composite;

public class L12ITComposite extends ITComposite {

	public L12ITComposite(Composite parent, int style) {
		super(parent, style);
	}

}
