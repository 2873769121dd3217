/*
 * Source that keeps the allocatable through its base class and creates the DMA composite for a
 * parent on request.
 */
package com.velrator.cg.components.dtc.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13DMACompositeSource extends AbstractCompositeSource {

	public L13DMACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * The style flags go straight to L13DMAComposite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L13DMAComposite(parent, style);
	}

}
