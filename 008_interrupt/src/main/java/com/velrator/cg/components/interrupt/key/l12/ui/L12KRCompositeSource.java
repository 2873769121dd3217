/*
 * Supplies the L12 panel: it inherits the allocatable handling of KRCompositeSource and overrides
 * only createCompositeInternal, so each call builds a four-key L12KRComposite in place of the
 * ten-key KRComposite.
 */
package com.velrator.cg.components.interrupt.key.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12KRCompositeSource extends KRCompositeSource {
	/**
	 * @param allocatalbe
	 */
	public L12KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12KRComposite(parent, style);
	}
}
