/*
 * G13 one-shot slave composite; parent and style pass unchanged to OneShotSlaveComposite, which
 * provides all behaviour.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.OneShotSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G13OneShotSlaveComposite extends OneShotSlaveComposite {

	public G13OneShotSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
