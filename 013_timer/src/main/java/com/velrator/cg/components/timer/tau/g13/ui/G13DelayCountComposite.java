/*
 * Delay-count settings composite for G13; it passes parent and style to DelayCountComposite and
 * adds nothing of its own.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DelayCountComposite;

import org.eclipse.swt.widgets.Composite;

public class G13DelayCountComposite extends DelayCountComposite {

	public G13DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}
}
