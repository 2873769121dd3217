/*
 * Component source for a PWM master; the inherited master source receives the master allocatable
 * and asks this class only for its panel.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.tau.ip1.ui.AbstractPWMMasterComponentSource;

import org.eclipse.swt.widgets.Composite;

public class G12PWMMasterSource extends AbstractPWMMasterComponentSource {

	public G12PWMMasterSource(Allocatable masterAllocatalbe) {
		super(masterAllocatalbe);
	}

	/**
	 * Supplies a new G12PWMMasterComposite under the given parent and style.
	 */
	@Override
	protected AbstractComposite createMasterComposite(Composite parent,
			int style) {
		return new G12PWMMasterComposite(parent, style);
	}
}
