/*
 * Supplies the one-shot slave settings panel: the allocatable goes to the base source, and
 * createCompositeInternal builds an L13OneShotSlaveComposite with the given parent and flags.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13OneShotSlaveSource extends AbstractCompositeSource {

    public L13OneShotSlaveSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int flags) {
        return new L13OneShotSlaveComposite(parent, flags);
    }

}
