/*
 * Factory that pairs an allocatable with the L13 interval-measurement panel.
 * createCompositeInternal returns a new L13IntervalMeasurementComposite for each parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13IntervalMeasurementSource extends AbstractCompositeSource {

	public L13IntervalMeasurementSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L13IntervalMeasurementComposite(parent, style);
	}

}
