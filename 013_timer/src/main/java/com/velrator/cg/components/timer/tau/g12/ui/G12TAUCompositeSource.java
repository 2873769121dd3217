/*
 * Supplies the G12 TAU panel: the allocatable is handed to the base source, which calls
 * createCompositeInternal when the widget is needed.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12TAUCompositeSource extends AbstractCompositeSource {

	public G12TAUCompositeSource(Allocatable allocatalbe) {		
		super(allocatalbe);
	}

	/**
	 * Each call builds a new G12TAUComposite under the given parent.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12TAUComposite(parent, style);
	}

}
