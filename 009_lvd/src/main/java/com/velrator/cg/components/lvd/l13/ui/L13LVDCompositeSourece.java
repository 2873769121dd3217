/*
 * Gives LVDCompositeSource the L13 widget by overriding createCompositeInternal to return an
 * L13LVDComposite with the given parent and style. L13LVD constructs it, passing itself as the
 * Allocatable.
 */
package com.velrator.cg.components.lvd.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13LVDCompositeSourece extends LVDCompositeSource {

    public L13LVDCompositeSourece(Allocatable allocatalbe) {
    	super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L13LVDComposite(parent, style);
    }
}
