/*
 * Subclasses DeviderComposite as the TAU L12 divider panel; its constructor only forwards the
 * parent widget and SWT style.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DeviderComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 Devider composite
 */

public class L12DividerComposite extends DeviderComposite {
	public L12DividerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
