/*
 * Factory the composite-source framework uses for this component: the allocatable goes to the
 * superclass, and each createCompositeInternal call builds a new DAComposite with the given parent
 * and style.
 */
package com.velrator.cg.components.analog.da.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DACompositeSource extends AbstractCompositeSource{

	public DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
            return new DAComposite(parent, style);
    }
 
	

}
