/*
 * A composite source that makes L13LCDComposite widgets for the allocatable it is built with.
 */
package com.velrator.cg.components.display.lcd.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13LCDCompositeSource extends AbstractCompositeSource{

    public L13LCDCompositeSource(Allocatable allocatalbe) {
        // The allocatable goes to the base class unchanged.
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite composite,int style) {
        return new L13LCDComposite(composite,style);
    }
}
