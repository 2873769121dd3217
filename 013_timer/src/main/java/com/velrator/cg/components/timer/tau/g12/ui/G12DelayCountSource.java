/*
 * Links a delay count allocatable to its settings page; the base class keeps the allocatable.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12DelayCountSource extends AbstractCompositeSource {

	public G12DelayCountSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new G12DelayCountComposite under the given parent with the given SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G12DelayCountComposite(parent, style);
	}

}
