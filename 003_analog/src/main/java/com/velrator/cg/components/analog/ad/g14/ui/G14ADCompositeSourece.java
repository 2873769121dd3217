package com.velrator.cg.components.analog.ad.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14ADCompositeSourece extends AbstractCompositeSource {

    /**
     * The constructor
     *
     * @param allocatable
     *            the Allocatable
     */
    public G14ADCompositeSourece(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Creates the G14 AD composite on the parent.
     *
     * @param parent
     *            the parent
     * @param style
     *            the style
     * @return the AbstractComposite
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Each call builds a new composite for the current allocatable.
        return new G14ADComposite(parent, style, getAllocatable());
    }

}
