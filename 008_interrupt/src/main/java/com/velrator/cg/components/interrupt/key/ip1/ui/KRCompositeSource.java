/*
 * Produces the key interrupt panel for an allocatable: the base source receives the allocatable,
 * and createCompositeInternal returns a new KRComposite for the given parent and style, the step
 * subclasses override to supply another panel.
 */
package com.velrator.cg.components.interrupt.key.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class KRCompositeSource extends AbstractCompositeSource{
	/**
	 * @param allocatalbe
	 */
	public KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new KRComposite(parent, style);
	}

}
