/*
 * Factory that the composite framework calls to build the tabbed port panel for one allocatable,
 * which the superclass holds.
 */
package com.velrator.cg.components.port.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortCompositeSource extends AbstractCompositeSource{

    /**
     * @param allocatalbe
     */
    public PortCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The style is passed through unchanged to PortComposite.
        return (new PortComposite(parent, style));
    }

}
