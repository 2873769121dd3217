/*
 * Supplies the G12 key interrupt panel: the constructor hands the allocatable to
 * KRCompositeSource, and createCompositeInternal builds a G12KRComposite with the given parent and
 * SWT style, so the pin-count trimming of the G12 grid applies.
 */
package com.velrator.cg.components.interrupt.key.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12KRCompositeSource extends KRCompositeSource {

	public G12KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12KRComposite(parent, style);
	}

 }
