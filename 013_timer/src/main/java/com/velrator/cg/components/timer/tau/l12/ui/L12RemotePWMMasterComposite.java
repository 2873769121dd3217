/*
 * Subclasses RemotePWMMasterComposite from the ip1.l12l13 package as the TAU L12 remote PWM master
 * panel, forwarding parent and style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 RemotePWMMaster Composite
 */

public class L12RemotePWMMasterComposite extends RemotePWMMasterComposite {
	public L12RemotePWMMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
