/*
 * Supplies the L12 remote PWM master panel through AbstractRemotePWMMasterComponentSource, which
 * receives the master allocatable from the constructor.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.l12l13.ui.AbstractRemotePWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 RemotePWMMaster source
 */

public class L12RemotePWMMasterSource extends
		AbstractRemotePWMMasterComponentSource {

	public L12RemotePWMMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Fills the inherited master-composite hook; each call returns a new
	 * L12RemotePWMMasterComposite with the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new L12RemotePWMMasterComposite(parent, style);
	}

}
