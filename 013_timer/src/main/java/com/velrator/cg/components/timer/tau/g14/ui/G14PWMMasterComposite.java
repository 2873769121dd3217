/*
 * Uses the inherited PWM master composite unchanged, passing only parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PWMMasterComposite extends PWMMasterComposite{

	public G14PWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
