/*
 * Tells the shared key-interrupt composite source to build the L13 panel: createCompositeInternal
 * returns an L13KRComposite, so any panel made through this source gets the L13 grid and pin-count
 * handling.
 */
package com.velrator.cg.components.interrupt.key.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13KRCompositeSource extends KRCompositeSource {
    public L13KRCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int swtStyle) {
        return new L13KRComposite(parent, swtStyle);
    }
}
