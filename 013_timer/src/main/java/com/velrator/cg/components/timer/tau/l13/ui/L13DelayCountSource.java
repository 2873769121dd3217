/*
 * Factory that ties an allocatable to the L13 delay-count panel. The constructor hands the
 * allocatable to the base class. createCompositeInternal builds a new L13DelayCountComposite with
 * the given parent and style on each call.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13DelayCountSource extends AbstractCompositeSource {

	public L13DelayCountSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L13DelayCountComposite(parent, style);
	}

}
