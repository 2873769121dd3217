/*
 * L13 delay-count panel that declares only a constructor forwarding parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DelayCountComposite;

import org.eclipse.swt.widgets.Composite;

public class L13DelayCountComposite extends DelayCountComposite {

	public L13DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}

}
