/*
 * Supplies the settings composite for the G12 slave function. The allocatable goes to the base
 * class, and createCompositeInternal builds a G12SlaveComposite in the given parent and style.
 */
package com.velrator.cg.components.serial.iica.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.g12.ui.G12SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SlaveCompositeSource extends AbstractCompositeSource {

	public G12SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12SlaveComposite(parent, style);
	}	
}
