/*
 * Composite source for the phase counting model. It keeps the allocatable it is given and builds
 * the G14 count page for it.
 */
package com.velrator.cg.components.timer.tmrg.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14CountCompositeSource extends AbstractCompositeSource {

    public G14CountCompositeSource(Allocatable allocatable){
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The parent and style are passed on unchanged, and a new page is made on each call.
        return new G14CountComposite(parent, style);
    }
}
