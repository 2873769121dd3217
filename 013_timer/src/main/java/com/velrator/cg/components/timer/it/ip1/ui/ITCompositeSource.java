/*
 * Factory for the interval timer page: the allocatable is passed to the base source, and each
 * createCompositeInternal call builds a new ITComposite with the given parent and style.
 */
package com.velrator.cg.components.timer.it.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ITCompositeSource extends AbstractCompositeSource{
    
    public ITCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new ITComposite(parent, style);
    }

}
