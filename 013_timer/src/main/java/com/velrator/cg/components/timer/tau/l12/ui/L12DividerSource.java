/*
 * Supplies the L12 divider panel: the allocatable goes to AbstractCompositeSource through the
 * constructor, and the overridden hook returns an L12DividerComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 Devider source
 */

public class L12DividerSource extends AbstractCompositeSource {

	public L12DividerSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call yields a fresh composite bound to the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12DividerComposite(parent, style);
	}
}
