/*
 * Widget for the L12 DMA dialog; it adds nothing to DMAComposite.
 */
package com.velrator.cg.components.dtc.l12.ui;

import com.velrator.cg.components.dtc.ip2.ui.DMAComposite;

import org.eclipse.swt.widgets.Composite;

public class L12DMAComposite extends DMAComposite {

	public L12DMAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
