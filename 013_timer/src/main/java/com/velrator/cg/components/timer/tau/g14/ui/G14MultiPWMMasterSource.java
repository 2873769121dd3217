/*
 * Provides the master-side UI for the multi-PWM source. The master allocatable goes to the
 * inherited base, and createMasterComposite returns a new G14MultiPWMMasterComposite for each
 * parent and style it receives.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractMultiPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G14MultiPWMMasterSource extends
		AbstractMultiPWMMasterComponentSource {

	public G14MultiPWMMasterSource(Allocatable masterAallocatalbe) {
		super(masterAallocatalbe);
	}

	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new G14MultiPWMMasterComposite(parent, style);
	}

}
