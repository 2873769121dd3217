/*
 * SWT panel for G12 multi-PWM master settings that adds nothing and passes parent and style
 * through.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.MultiPWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12MultiPWMMasterComposite extends MultiPWMMasterComposite {

	public G12MultiPWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
