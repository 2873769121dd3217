package com.velrator.cg.components.cgc.pclbuz.g14.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

/** The composite for PCLBUZ allocatable component. */

public class G14PCLBUZComposite extends PCLBUZComposite {

	/** Constructor of G14PCLBUZComposite. */
	public G14PCLBUZComposite(Composite parent, int style) {
		// Adds nothing to the shared PCLBUZ composite.
		super(parent, style);

	}
}
