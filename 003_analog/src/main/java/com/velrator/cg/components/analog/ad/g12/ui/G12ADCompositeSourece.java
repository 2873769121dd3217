/*
 * Supplies the G12 A/D settings panel by handing the allocatable given at construction to each
 * G12ADComposite it builds.
 */
package com.velrator.cg.components.analog.ad.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G12ADCompositeSourece extends from AbstractCompositeSource.
 */
public class G12ADCompositeSourece extends AbstractCompositeSource {
    
    /**
     * Constructor
     * 
     * @param allocatable Allocatable
     */
    public G12ADCompositeSourece(Allocatable allocatable) {
        super(allocatable);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Builds a new composite on each call, so device info is read for the allocatable when the
        // panel is created.
        return new G12ADComposite(parent, style, this.getAllocatable());
    }
    
}
