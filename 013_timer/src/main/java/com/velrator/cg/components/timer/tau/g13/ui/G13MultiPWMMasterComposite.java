/*
 * Master-side multi-PWM composite for G13; the constructor forwards parent and style to
 * MultiPWMMasterComposite and adds nothing.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G13MultiPWMMasterComposite extends MultiPWMMasterComposite {

	public G13MultiPWMMasterComposite(Composite parent, int style) {
		super(parent, style);
		
	}

}
