/*
 * Supplies the settings panel for the G14 width measurement function. The base source keeps the
 * given Allocatable, and each createCompositeInternal call builds a new
 * G14WidthMeasurementComposite in the given parent.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G14 width measurement source composite.
 */
public class G14WidthMeasurementSource extends AbstractCompositeSource {

	public G14WidthMeasurementSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14WidthMeasurementComposite(parent, style);
	}
}
