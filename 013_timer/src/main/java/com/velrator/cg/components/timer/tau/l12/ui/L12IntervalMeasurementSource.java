/*
 * Supplies the L12 interval measurement panel: the constructor gives the allocatable to
 * AbstractCompositeSource, and the overridden hook creates an L12IntervalMeasurementComposite,
 * which draws the TI label.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 IntervalMeasurement source
 */

public class L12IntervalMeasurementSource extends AbstractCompositeSource {

	public L12IntervalMeasurementSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * A new composite is built on each call with the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12IntervalMeasurementComposite(parent, style);
	}

}
