/*
 * L13 variant of the multi-PWM master panel, declaring only a constructor that forwards parent and
 * style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class L13MultiPWMMasterComposite extends MultiPWMMasterComposite {

	public L13MultiPWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
