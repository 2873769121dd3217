/*
 * An LVDComposite subclass with no added behaviour, instantiated by L13LVDCompositeSourece.
 */
package com.velrator.cg.components.lvd.l13.ui;

import com.velrator.cg.components.lvd.ip1.ui.LVDComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * L13 specific LVD component.
 *
 */
public class L13LVDComposite extends LVDComposite {

	public L13LVDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
