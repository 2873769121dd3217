/*
 * Supplies the L12 multi-PWM master panel through AbstractMultiPWMMasterComponentSource, which
 * receives the master allocatable from the constructor.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractMultiPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 MultiPWMMaster source
 */

public class L12MultiPWMMasterSource extends
		AbstractMultiPWMMasterComponentSource {

	public L12MultiPWMMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Fills the inherited master-composite hook; each call returns a new
	 * L12MultiPWMMasterComposite with the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new L12MultiPWMMasterComposite(parent, style);
	}

}
