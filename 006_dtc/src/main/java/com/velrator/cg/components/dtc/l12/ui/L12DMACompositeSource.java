/*
 * Builds the L12 DMA dialog for an allocatable such as L12DMA, returning a new L12DMAComposite
 * each time createCompositeInternal is called.
 */
package com.velrator.cg.components.dtc.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12DMACompositeSource extends AbstractCompositeSource {

	public L12DMACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12DMAComposite(parent, style);
	}

}
