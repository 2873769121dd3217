/*
 * Provides the master-side UI for the external one-shot source. The master allocatable goes to the
 * inherited base, and createMasterComposite returns a new G14ExternalOneShotMasterComposite for
 * each parent and style it receives.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractExternalOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G14ExternalOneShotMasterSource extends
		AbstractExternalOneShotMasterComponentSource {

	public G14ExternalOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new G14ExternalOneShotMasterComposite(parent, style);
	}

}
