/*
 * Uses the inherited interval-measurement composite unchanged, passing only parent and style
 * through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalMeasurementComposite;

import org.eclipse.swt.widgets.Composite;

public class G14IntervalMeasurementComposite extends IntervalMeasurementComposite{

	public G14IntervalMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}

}
