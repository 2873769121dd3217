/*
 * Connects a G13 slave allocatable to its settings view: the constructor hands the allocatable to
 * the base source, and each createCompositeInternal call builds a new G13SlaveComposite.
 */
package com.velrator.cg.components.serial.iica.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.g13.ui.G13SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G13SlaveCompositeSource extends AbstractCompositeSource {

	public G13SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Parent and style pass through unchanged.
		return new G13SlaveComposite(parent,style);
	}

}
