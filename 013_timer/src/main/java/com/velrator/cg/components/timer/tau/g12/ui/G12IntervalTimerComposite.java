/*
 * SWT panel for G12 interval timer settings that adds nothing to IntervalTimerComposite.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalTimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G12IntervalTimerComposite extends IntervalTimerComposite {

	public G12IntervalTimerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
