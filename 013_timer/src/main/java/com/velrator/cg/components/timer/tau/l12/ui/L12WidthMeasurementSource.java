/*
 * Binds an allocatable to the L12 width-measurement panel, which the base composite-source class
 * builds when a panel is requested.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12WidthMeasurementSource extends AbstractCompositeSource {

    /**
     * The Constructor
     *
     * @param allocatalbe
     *            The source allocatable
     */
    public L12WidthMeasurementSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /**
     * Each call returns a new panel; parent and style go straight through to the shared
     * width-measurement composite.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L12WidthMeasurementComposite(parent, style);
    }
}
