/*
 * Builds the PWM master settings panel: the constructor hands the master allocatable to the base
 * source, and createMasterComposite returns a new L13PWMMasterComposite with the given parent and
 * style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class L13PWMMasterSource extends AbstractPWMMasterComponentSource {

    public L13PWMMasterSource(Allocatable masterAllocatalbe) {
        super(masterAllocatalbe);
    }

    @Override
    protected AbstractComposite createMasterComposite(Composite parent, int style) {
        return new L13PWMMasterComposite(parent, style);
    }

}
