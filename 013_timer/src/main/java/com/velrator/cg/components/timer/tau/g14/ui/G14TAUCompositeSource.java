/*
 * Hands the G14 TAU configuration panel to the code generator. The base source keeps the
 * Allocatable, and each createCompositeInternal call builds a new G14TAUComposite in the given
 * parent and style.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14TAUCompositeSource extends AbstractCompositeSource {

	public G14TAUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G14TAUComposite(parent, style);
	}
}
