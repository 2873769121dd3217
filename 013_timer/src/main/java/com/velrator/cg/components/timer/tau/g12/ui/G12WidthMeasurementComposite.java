/*
 * G12 width-measurement panel that reuses WidthMeasurementComposite unchanged, forwarding only the
 * parent and style.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.WidthMeasurementComposite;

import org.eclipse.swt.widgets.Composite;

public class G12WidthMeasurementComposite extends WidthMeasurementComposite {

	public G12WidthMeasurementComposite(Composite parent, int style) {		
		super(parent, style);
	}

}
