/*
 * SWT panel for G12 interval measurement settings that adds nothing and passes parent and style
 * through.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalMeasurementComposite;

import org.eclipse.swt.widgets.Composite;

public class G12IntervalMeasurementComposite extends
		IntervalMeasurementComposite {

	public G12IntervalMeasurementComposite(Composite parent, int style) {
		super(parent, style);
	}
}
