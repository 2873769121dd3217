/*
 * SWT panel for G12 PWM master settings that adds nothing to PWMMasterComposite.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12PWMMasterComposite extends PWMMasterComposite {

	public G12PWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
