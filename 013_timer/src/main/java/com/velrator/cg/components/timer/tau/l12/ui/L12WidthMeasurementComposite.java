/*
 * Adds nothing to the shared width-measurement panel; it only gives that panel an L12 type.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.WidthMeasurementComposite;

import org.eclipse.swt.widgets.Composite;

public class L12WidthMeasurementComposite extends WidthMeasurementComposite {
	public L12WidthMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}
}
