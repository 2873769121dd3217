/*
 * Hands the allocatable to AbstractCompositeSource and answers createCompositeInternal with a new
 * G14DTCComposite built on the given parent and style, so the g14 DTC gets the ip1 composite's
 * layout.
 */
package com.velrator.cg.components.dtc.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14DTCCompositeSource extends AbstractCompositeSource{

	public G14DTCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14DTCComposite(parent,style);
	}
	
}
