/*
 * Slave-side multi-PWM composite for G13; it forwards parent and style to MultiPWMSlaveComposite
 * with no additions.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G13MultiPWMSlaveComposite extends MultiPWMSlaveComposite {

	public G13MultiPWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
