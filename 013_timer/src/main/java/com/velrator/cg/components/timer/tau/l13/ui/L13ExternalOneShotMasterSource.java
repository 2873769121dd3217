/*
 * Master-channel source for the L13 external one-shot function. The constructor passes the master
 * allocatable to the base class. createMasterComposite returns a fresh
 * L13ExternalOneShotMasterComposite for each parent and style it is given.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractExternalOneShotMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class L13ExternalOneShotMasterSource extends AbstractExternalOneShotMasterComponentSource {
	
	public L13ExternalOneShotMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}
	
	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		return new L13ExternalOneShotMasterComposite(parent, style);
	}
}
