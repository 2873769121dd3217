/*
 * SWT panel for G12 one-shot slave settings that adds nothing to OneShotSlaveComposite.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.OneShotSlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G12OneShotSlaveComposite extends OneShotSlaveComposite {

	public G12OneShotSlaveComposite(Composite parent, int style) {
		super(parent, style);
	}

}
