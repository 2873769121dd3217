/*
 * Factory source for the G14 system page: createCompositeInternal passes the parent, the style and
 * the allocatable given at construction straight to G14SystemComposite.
 */
package com.velrator.cg.components.cgc.system.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14SystemCompositeSource extends AbstractCompositeSource {

    public G14SystemCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource
     * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // A new composite is built on every call; none is cached here.
        return new G14SystemComposite(parent, style, getAllocatable());
    }

}
