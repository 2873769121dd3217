/*
 * Supplies the framework with the DMA settings panel for an allocatable: the superclass keeps the
 * allocatable, and createCompositeInternal builds a G12G13DMAComposite with the parent and SWT
 * style it is given.
 */
package com.velrator.cg.components.dtc.g12g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12G13DMACompositeSource extends AbstractCompositeSource {

    public G12G13DMACompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G12G13DMAComposite(parent, style);
    }

}
