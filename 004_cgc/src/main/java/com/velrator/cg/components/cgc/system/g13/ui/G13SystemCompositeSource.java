/*
 * Hands the base composite source a G13SystemComposite bound to the same allocatable, so the
 * system panel gets the device-specific post-processing.
 */
package com.velrator.cg.components.cgc.system.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G13SystemCompositeSource extends AbstractCompositeSource {

	public G13SystemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new composite on the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G13SystemComposite(parent, style, getAllocatable());
	}
}
