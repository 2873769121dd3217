/*
 * Supplies the watchdog timer settings panel for an allocatable. The base source calls
 * createCompositeInternal, which here builds the subclass panel with the given parent and style.
 */
package com.velrator.cg.components.wdt.g12g13g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14WDTCompositeSource extends AbstractCompositeSource {

    public G12G13G14WDTCompositeSource(Allocatable allcatable) {
        super(allcatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new G12G13G14WDTComposite(parent, style);
    }

}
