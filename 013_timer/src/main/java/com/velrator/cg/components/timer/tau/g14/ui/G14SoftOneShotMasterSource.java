/*
 * Provides the master-side UI for the software one-shot source. The master allocatable goes to the
 * inherited base, and createMasterComposite returns a new G14SoftOneShotMasterComposite for each
 * parent and style it receives.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractSoftOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G14SoftOneShotMasterSource extends
		AbstractSoftOneShotMasterComponentSource {

	public G14SoftOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new G14SoftOneShotMasterComposite(parent, style);
	}

}
