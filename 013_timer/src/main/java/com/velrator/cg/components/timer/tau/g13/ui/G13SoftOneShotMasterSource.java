/*
 * Provides the G13 master page for soft one-shot mode: the master allocatable goes to
 * AbstractSoftOneShotMasterComponentSource, and createMasterComposite supplies the page.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractSoftOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G13SoftOneShotMasterSource extends AbstractSoftOneShotMasterComponentSource {

	public G13SoftOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Builds a new G13SoftOneShotMasterComposite on every call, passing parent and style through
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		return new G13SoftOneShotMasterComposite(parent, style);
	}
}
