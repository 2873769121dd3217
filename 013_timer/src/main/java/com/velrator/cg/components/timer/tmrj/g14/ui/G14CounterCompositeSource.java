/*
 * The composite source for G14 counter mode. The base class keeps the allocatable, and
 * createCompositeInternal builds a G14CounterComposite from only the given parent and style, so
 * the composite receives no allocatable.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14CounterCompositeSource extends AbstractCompositeSource {

	public G14CounterCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	/**
	 * create G14CounterComposite instance.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14CounterComposite(parent, style);
	}
}
