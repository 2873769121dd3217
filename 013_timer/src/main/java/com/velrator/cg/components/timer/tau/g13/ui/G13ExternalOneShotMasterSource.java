/*
 * Provides the G13 master page for external one-shot mode: the master allocatable goes to
 * AbstractExternalOneShotMasterComponentSource, and createMasterComposite supplies the page.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractExternalOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G13ExternalOneShotMasterSource extends AbstractExternalOneShotMasterComponentSource {

	public G13ExternalOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Builds a new G13ExternalOneShotMasterComposite on every call, passing parent and style
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		return new G13ExternalOneShotMasterComposite(parent, style);
	}
}
