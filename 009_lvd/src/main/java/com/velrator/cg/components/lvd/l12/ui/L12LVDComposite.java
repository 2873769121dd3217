/*
 * An LVDComposite subclass with no added behaviour, instantiated by L12LVDCompositeSourece.
 */
package com.velrator.cg.components.lvd.l12.ui;

import com.velrator.cg.components.lvd.ip1.ui.LVDComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * L12 specific LVD component.
 *
 */
public class L12LVDComposite extends LVDComposite {

	public L12LVDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
