/*
 * SWT panel for G12 PWM slave settings that adds nothing to PWMSlaveComposite.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G12PWMSlaveComposite extends PWMSlaveComposite {

	public G12PWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
