/*
 * Connects a PWM slave allocatable, which is handed to AbstractCompositeSource, to its G13 slave
 * page, which the hook below constructs.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G13PWMSlaveSource extends AbstractCompositeSource {

	public G13PWMSlaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a new G13PWMSlaveComposite on every call, with parent and style unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G13PWMSlaveComposite(parent, style);
	}
}
