/*
 * Gives LVDCompositeSource the L12 widget by overriding createCompositeInternal to return an
 * L12LVDComposite with the given parent and style. L12LVD constructs it, passing itself as the
 * Allocatable.
 */
package com.velrator.cg.components.lvd.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12LVDCompositeSourece extends LVDCompositeSource {

    public L12LVDCompositeSourece(Allocatable allocatalbe) {
    	super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L12LVDComposite(parent, style);
    }
}
