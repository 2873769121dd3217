/*
 * Provides the G13 master page for multi-PWM mode: the master allocatable goes to
 * AbstractMultiPWMMasterComponentSource, and createMasterComposite supplies the page.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractMultiPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G13MultiPWMMasterSource extends AbstractMultiPWMMasterComponentSource {

	public G13MultiPWMMasterSource(Allocatable masterAallocatalbe) {
		super(masterAallocatalbe);
	}

	/**
	 * Builds a new G13MultiPWMMasterComposite on every call, passing parent and style through
	 * unchanged.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent, int style) {
		return new G13MultiPWMMasterComposite(parent, style);
	}
}
