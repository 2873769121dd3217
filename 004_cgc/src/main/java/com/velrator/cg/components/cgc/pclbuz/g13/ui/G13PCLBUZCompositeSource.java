/*
 * Builds the RL78/G13 PCLBUZ editor composite by overriding the factory hook of the shared PCLBUZ
 * composite source. G13PCLBUZ.initializeComposite creates this source and passes itself as the
 * allocatable.
 */
package com.velrator.cg.components.cgc.pclbuz.g13.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class G13PCLBUZCompositeSource extends PCLBUZCompositeSource {

    public G13PCLBUZCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        // Returns the G13 subclass, which only forwards parent and style to PCLBUZComposite, so
        // the shared layout stays unchanged.
        return new G13PCLBUZComposite(parent, style);
    }

}
