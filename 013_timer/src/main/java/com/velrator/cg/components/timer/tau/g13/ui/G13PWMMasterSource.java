/*
 * Provides the G13 master page for PWM mode: the master allocatable goes to
 * AbstractPWMMasterComponentSource, and createMasterComposite supplies the page.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G13PWMMasterSource extends AbstractPWMMasterComponentSource {

	public G13PWMMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Builds a new G13PWMMasterComposite on every call, passing parent and style through
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		return new G13PWMMasterComposite(parent, style);
	}
}
