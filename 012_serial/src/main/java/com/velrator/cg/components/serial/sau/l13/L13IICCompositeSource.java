/*
 * Builds the settings panel for an L13 IIC function from the shared IICComposite.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.IICComposite;

import org.eclipse.swt.widgets.Composite;

public class L13IICCompositeSource extends AbstractCompositeSource { 

	public L13IICCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Unlike the other L13 composite sources, this one builds the panel from the parent and
		// style alone, without passing the allocatable.
		return new IICComposite(parent, style);
	}
}
