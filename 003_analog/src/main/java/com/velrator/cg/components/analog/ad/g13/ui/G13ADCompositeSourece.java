/*
 * Supplies the settings composite for this AD component; the base class keeps the allocatable, and
 * each request for a composite builds a G13ADComposite bound to it.
 */
package com.velrator.cg.components.analog.ad.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class G13ADCompositeSourece.
 */
public class G13ADCompositeSourece extends AbstractCompositeSource {

    /**
     * Instantiates a new g13 AD composite sourece.
     *
     * @param allocatable
     *            the allocatable
     */
    public G13ADCompositeSourece(Allocatable allocatable) {
        super(allocatable);
    }

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on each call, and its constructor reads the device info for
        // this allocatable afresh.
        return new G13ADComposite(parent, style, getAllocatable());
    }
}
