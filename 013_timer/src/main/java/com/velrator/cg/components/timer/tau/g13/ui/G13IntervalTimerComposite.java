/*
 * G13 interval timer composite that only forwards parent and style to IntervalTimerComposite.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalTimerComposite;

import org.eclipse.swt.widgets.Composite;

public class G13IntervalTimerComposite extends IntervalTimerComposite {

	public G13IntervalTimerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
