/*
 * Builds the page for a remote PWM master channel: the master allocatable goes to the base source,
 * and each createMasterComposite call returns a new L13RemotePWMMasterComposite with the given
 * parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.l12l13.ui.AbstractRemotePWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class L13RemotePWMMasterSource extends AbstractRemotePWMMasterComponentSource {

	public L13RemotePWMMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		return new L13RemotePWMMasterComposite(parent, style);
	}
	
}
