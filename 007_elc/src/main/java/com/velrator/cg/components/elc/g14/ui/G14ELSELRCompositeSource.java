package com.velrator.cg.components.elc.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Creates the row composite for a single ELSELR link.
 */
public class G14ELSELRCompositeSource extends AbstractCompositeSource {
    public G14ELSELRCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new G14ELSELRComposite(parent,style);
    }
}
