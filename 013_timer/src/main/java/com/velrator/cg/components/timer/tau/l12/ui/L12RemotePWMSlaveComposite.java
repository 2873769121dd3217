/*
 * Subclasses RemotePWMSlaveComposite from the ip1.l12l13 package as the TAU L12 remote PWM slave
 * panel, forwarding parent and style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.l12l13.ui.RemotePWMSlaveComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 RemotePWMSlave composite
 */

public class L12RemotePWMSlaveComposite extends RemotePWMSlaveComposite {
	public L12RemotePWMSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
