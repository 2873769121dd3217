/*
 * Supplies the G12 square-wave panel: the allocatable goes to the base source, which calls
 * createCompositeInternal to build the widget.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12SquareWaveSource extends AbstractCompositeSource {

	public G12SquareWaveSource(Allocatable allocatalbe) {		
		super(allocatalbe);
	}

	/**
	 * Each call makes a fresh G12SquareWaveComposite under the given parent.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12SquareWaveComposite(parent, style);
	}
}
