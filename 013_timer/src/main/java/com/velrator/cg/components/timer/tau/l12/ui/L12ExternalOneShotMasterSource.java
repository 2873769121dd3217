/*
 * Supplies the L12 external one-shot master panel by extending
 * AbstractExternalOneShotMasterComponentSource, which takes the master allocatable in its
 * constructor.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractExternalOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 ExternalOneShotMaster source
 */

public class L12ExternalOneShotMasterSource extends
		AbstractExternalOneShotMasterComponentSource {

	public L12ExternalOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Fills the master-composite hook of the inherited source; every call creates a new
	 * L12ExternalOneShotMasterComposite with the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new L12ExternalOneShotMasterComposite(parent, style);
	}

}
