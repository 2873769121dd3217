/*
 * Builds the RL78/G12 PCLBUZ editor composite by overriding the factory hook of the shared PCLBUZ
 * composite source. G12PCLBUZ.initializeComposite creates this source and passes itself as the
 * allocatable.
 */
package com.velrator.cg.components.cgc.pclbuz.g12.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class G12PCLBUZCompositeSource extends PCLBUZCompositeSource {

    public G12PCLBUZCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Returns the G12 subclass, which only forwards parent and style to PCLBUZComposite, so
        // the shared layout stays unchanged.
        return new G12PCLBUZComposite(parent, style);
    }

}
