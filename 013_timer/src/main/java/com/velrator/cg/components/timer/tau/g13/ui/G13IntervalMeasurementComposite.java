/*
 * G13 interval measurement composite; all content comes from IntervalMeasurementComposite, which
 * receives parent and style unchanged.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalMeasurementComposite;

import org.eclipse.swt.widgets.Composite;

public class G13IntervalMeasurementComposite extends IntervalMeasurementComposite {

	public G13IntervalMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}
}
