/*
 * Supplies the L12 PWM slave panel: the constructor passes the allocatable to
 * AbstractCompositeSource, and the creation hook returns an L12PWMSlaveComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 PWMSlave source
 */

public class L12PWMSlaveSource extends AbstractCompositeSource {

	public L12PWMSlaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * A fresh composite is created for every call with the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12PWMSlaveComposite(parent, style);
	}
}
