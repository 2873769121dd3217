/*
 * Provides the L13 panel for the shared soft one-shot master source. The master allocatable goes
 * to the base class, and createMasterComposite returns a new L13SoftOneShotMasterComposite with
 * the given parent and style each time it is called.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractSoftOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Master AbstractComponentSource
 */
public class L13SoftOneShotMasterSource extends AbstractSoftOneShotMasterComponentSource {

	/**
	 * @param masterAllocatalbe
	 */
	public L13SoftOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}
	
	/**
	 * @see com.velrator.cg.components.timer.tau.ip1.ui.AbstractSoftOneShotMasterComponentSource#createMasterComposite(
	 * org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		// The panel is built from parent and style only; no allocatable is passed to it here.
		return new L13SoftOneShotMasterComposite(parent, style);
	}
}
