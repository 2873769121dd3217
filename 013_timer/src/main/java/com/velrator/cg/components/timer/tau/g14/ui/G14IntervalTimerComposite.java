/*
 * Uses the inherited interval-timer composite unchanged, passing only parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalTimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G14IntervalTimerComposite extends IntervalTimerComposite{

	public G14IntervalTimerComposite(Composite parent, int style) {
		super(parent, style);
	}

}
