/*
 * Master-side PWM composite for G13; it forwards parent and style to PWMMasterComposite and adds
 * nothing.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G13PWMMasterComposite extends PWMMasterComposite {

	public G13PWMMasterComposite(Composite parent, int style) {
		super(parent, style);
		
	}

}
