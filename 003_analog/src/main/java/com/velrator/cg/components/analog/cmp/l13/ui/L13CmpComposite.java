/*
 * The settings panel for the L13 comparator; it adds nothing to the CmpComposite it extends.
 */
package com.velrator.cg.components.analog.cmp.l13.ui;

import com.velrator.cg.components.analog.cmp.ip1.l13.ui.CmpComposite;

import org.eclipse.swt.widgets.Composite;

public class L13CmpComposite extends CmpComposite {

	/**
	 * Create the composite.
	 */
	public L13CmpComposite(Composite parent, int style) {
		super(parent, style);
	}

}
