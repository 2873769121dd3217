/*
 * Supplies the settings composite for the G12 IICA component. The allocatable goes to the base
 * class, and createCompositeInternal builds a G12IICAComposite in the given parent with the given
 * SWT style.
 */
package com.velrator.cg.components.serial.iica.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.g12.ui.G12IICAComposite;

import org.eclipse.swt.widgets.Composite;

public class G12IICACompositeSource extends AbstractCompositeSource {

	/**
	 * <p>Constructor.</p>
	 *
	 * @param allocatable
	 */
	public G12IICACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12IICAComposite(parent, style);
	}	
}
