/*
 * Binds an allocatable to the L12 TAU panel so that the shared composite-source code can build
 * that panel on request.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12TAUCompositeSource extends AbstractCompositeSource {

    /**
     * The Constructor
     *
     * @param allocatalbe
     *            The source allocatable
     */
    public L12TAUCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Builds a new panel on every call; the style value is passed to the composite unchanged.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L12TAUComposite(parent, style);
    }
}
