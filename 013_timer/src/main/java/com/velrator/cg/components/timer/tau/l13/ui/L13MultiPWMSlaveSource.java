/*
 * Builds the L13 multi-PWM slave settings panel for an allocatable: the base class keeps the
 * allocatable, and createCompositeInternal returns a new L13MultiPWMSlaveComposite with the given
 * parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13MultiPWMSlaveSource extends AbstractCompositeSource {
	public L13MultiPWMSlaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13MultiPWMSlaveComposite(parent, style);
	}
}
