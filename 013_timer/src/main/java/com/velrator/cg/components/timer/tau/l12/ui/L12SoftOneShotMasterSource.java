/*
 * Supplies the L12 soft one-shot master panel through AbstractSoftOneShotMasterComponentSource,
 * which receives the master allocatable from the constructor.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractSoftOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 SoftOneShotMaster source
 */

public class L12SoftOneShotMasterSource extends
		AbstractSoftOneShotMasterComponentSource {

	public L12SoftOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Fills the inherited master-composite hook; every call returns a new
	 * L12SoftOneShotMasterComposite with the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new L12SoftOneShotMasterComposite(parent, style);
	}

}
