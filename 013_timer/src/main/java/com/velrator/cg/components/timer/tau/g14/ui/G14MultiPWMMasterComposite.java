/*
 * Uses the inherited multi-PWM master composite unchanged, passing only parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G14MultiPWMMasterComposite extends MultiPWMMasterComposite{

	public G14MultiPWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
