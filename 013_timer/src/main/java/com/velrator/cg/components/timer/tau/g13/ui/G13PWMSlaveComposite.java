/*
 * G13 PWM slave composite; it only passes parent and style on to PWMSlaveComposite.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G13PWMSlaveComposite extends PWMSlaveComposite {

	public G13PWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
