/*
 * SWT panel for G12 multi-PWM slave settings that adds nothing to MultiPWMSlaveComposite.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G12MultiPWMSlaveComposite extends MultiPWMSlaveComposite {

	public G12MultiPWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
