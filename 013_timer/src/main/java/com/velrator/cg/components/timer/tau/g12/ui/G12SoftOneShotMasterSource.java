/*
 * Component source for a software one-shot master; the inherited master source receives the master
 * allocatable and asks this class only for the master panel.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractSoftOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G12SoftOneShotMasterSource extends
		AbstractSoftOneShotMasterComponentSource {

	public G12SoftOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Supplies a new G12SoftOneShotMasterComposite under the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new G12SoftOneShotMasterComposite(parent, style);
	}
}
