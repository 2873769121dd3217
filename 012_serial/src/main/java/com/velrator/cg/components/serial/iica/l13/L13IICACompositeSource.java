/*
 * Supplies the SWT configuration panel for an L13 IICA channel: L13IICA creates it with itself,
 * and createCompositeInternal builds an L13IICAComposite under the given parent with the style
 * passed through.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.l13.ui.L13IICAComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * L13IICACompositeSource, is the Composite Source Class for UI display of L13IICA Configuration
 */
public class L13IICACompositeSource extends AbstractCompositeSource {

	/**
	 * @param iica
	 */
	public L13IICACompositeSource(Allocatable iica) {
		super(iica);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13IICAComposite(parent, style);
	}

	

}
