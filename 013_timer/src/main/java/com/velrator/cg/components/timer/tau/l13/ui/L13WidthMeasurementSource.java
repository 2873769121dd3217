/*
 * Builds the L13 width measurement panel for an allocatable. The constructor hands the allocatable
 * to the base source, and createCompositeInternal returns a new L13WidthMeasurementComposite on
 * each call, passing parent and style through unchanged.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13WidthMeasurementSource extends AbstractCompositeSource {
	public L13WidthMeasurementSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L13WidthMeasurementComposite(parent, style);
	}
}
