/*
 * Factory that the composite framework calls to build the single-pin panel for one allocatable,
 * which the superclass holds.
 */
package com.velrator.cg.components.port.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortItemCompositeSource extends AbstractCompositeSource{

    /**
     * Constructor method
     * @param allocatalbe
     */
    public PortItemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The style is passed on, but PortItemComposite creates itself with SWT.NONE regardless.
        return (new PortItemComposite(parent, style));
    }
}
