package com.velrator.cg.components.cgc.pclbuz.g13.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

/** The composite for PCLBUZ allocatable component. */

public class G13PCLBUZComposite extends PCLBUZComposite {

    /** Constructor of G13PCLBUZComposite. */
    public G13PCLBUZComposite(Composite parent, int style) {
        // Adds nothing to the shared PCLBUZ composite.
        super(parent, style);

    }
}
