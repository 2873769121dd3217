/*
 * Supplies the SWT configuration panel for an L12 IICA channel: L12IICA creates it with itself,
 * and createCompositeInternal builds an L12IICAComposite under the given parent.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.l12.ui.L12IICAComposite;

import org.eclipse.swt.widgets.Composite;

public class L12IICACompositeSource extends AbstractCompositeSource {
	
	
	/**
	 * @param iica
	 */
	public L12IICACompositeSource(Allocatable iica) {
		super(iica);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The style flags are passed through unchanged to the composite.
		return new L12IICAComposite(parent, style);
	}

	

}
