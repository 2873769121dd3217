/*
 * Supplies the L12 PWM master panel through AbstractPWMMasterComponentSource, which receives the
 * master allocatable from the constructor.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 PWMMaster source
 */

public class L12PWMMasterSource extends AbstractPWMMasterComponentSource {

	public L12PWMMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Fills the inherited master-composite hook with a new L12PWMMasterComposite on every call,
	 * using the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new L12PWMMasterComposite(parent, style);
	}

}
