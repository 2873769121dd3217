/*
 * Uses the inherited PWM slave composite unchanged, passing only parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PWMSlaveComposite extends PWMSlaveComposite{

	public G14PWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}

}
