/*
 * Uses the inherited one-shot slave composite unchanged, passing only parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.OneShotSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G14OneShotSlaveComposite extends OneShotSlaveComposite{

	public G14OneShotSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}

}
