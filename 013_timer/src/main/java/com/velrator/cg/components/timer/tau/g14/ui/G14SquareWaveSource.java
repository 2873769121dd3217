/*
 * Supplies the settings panel for the G14 square wave function. The base source keeps the given
 * Allocatable, and createCompositeInternal builds the G14SquareWaveComposite inside the parent it
 * is given.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G14 square wave source composite.
 */
public class G14SquareWaveSource extends AbstractCompositeSource {

	public G14SquareWaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A new composite is built on every call; nothing is cached here.
		return new G14SquareWaveComposite(parent, style);
	}

}
