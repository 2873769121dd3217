/*
 * Uses the inherited multi-PWM slave composite unchanged, passing only parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G14MultiPWMSlaveComposite extends MultiPWMSlaveComposite{

	public G14MultiPWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
