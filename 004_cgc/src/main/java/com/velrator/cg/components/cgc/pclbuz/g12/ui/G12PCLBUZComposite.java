package com.velrator.cg.components.cgc.pclbuz.g12.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZComposite;

import org.eclipse.swt.widgets.Composite;

/** The composite for PCLBUZ allocatable component. */

public class G12PCLBUZComposite extends PCLBUZComposite {

    /** Constructor of G12PCLBUZComposite. */
    public G12PCLBUZComposite(Composite parent, int style) {
        // Adds nothing to the shared PCLBUZ composite; the class exists so the G12 source has its
        // own type.
        super(parent, style);

    }
}
