/*
 * Connects a G14 slave allocatable to its settings view: the constructor hands the allocatable to
 * the base source, and each createCompositeInternal call builds a new G14SlaveComposite.
 */
package com.velrator.cg.components.serial.iica.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.g14.ui.G14SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G14SlaveCompositeSource extends AbstractCompositeSource {

	public G14SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Parent and style pass through unchanged.
		return new G14SlaveComposite(parent,style);
	}

}
