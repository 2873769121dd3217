/*
 * G13 width measurement composite; it forwards parent and style to WidthMeasurementComposite
 * without additions.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.WidthMeasurementComposite;

import org.eclipse.swt.widgets.Composite;

public class G13WidthMeasurementComposite extends WidthMeasurementComposite {

	public G13WidthMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}
}
