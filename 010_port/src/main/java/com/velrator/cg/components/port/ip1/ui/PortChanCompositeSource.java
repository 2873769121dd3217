/*
 * Factory that the composite framework calls to build the channel panel for one allocatable, which
 * the superclass holds.
 */
package com.velrator.cg.components.port.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource extends AbstractCompositeSource{

    /**
     * Constructor method
     * @param allocatalbe
     */
    public PortChanCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The style is passed through unchanged to the new PortChanComposite.
        return (new PortChanComposite(parent, style));
    }
}
