/*
 * SWT panel for G12 divider settings that passes parent and style straight to DeviderComposite.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DeviderComposite;

import org.eclipse.swt.widgets.Composite;

public class G12DividerComposite extends DeviderComposite {
	public G12DividerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
