/*
 * Supplies the settings composite for the G12 single-master function. The allocatable goes to the
 * base class, and createCompositeInternal builds a G12SingleMasterComposite in the given parent
 * and style.
 */
package com.velrator.cg.components.serial.iica.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.g12.ui.G12SingleMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SingleMasterCompositeSource extends AbstractCompositeSource {

	public G12SingleMasterCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12SingleMasterComposite(parent, style);
	}	

}
