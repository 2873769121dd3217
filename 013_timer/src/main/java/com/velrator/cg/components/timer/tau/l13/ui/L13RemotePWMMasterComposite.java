/*
 * Uses the shared remote PWM master page for this timer variant unchanged; the constructor only
 * forwards parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class L13RemotePWMMasterComposite extends RemotePWMMasterComposite {

	public L13RemotePWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
