/*
 * SWT panel for G12 delay count settings that adds nothing to DelayCountComposite and passes
 * parent and style through.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DelayCountComposite;

import org.eclipse.swt.widgets.Composite;

public class G12DelayCountComposite extends DelayCountComposite {

	public G12DelayCountComposite(Composite parent, int style) {
		super(parent, style);
	}
}
