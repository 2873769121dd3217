package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.IntervalTimerComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * IntervalTimerComposite user-interface for L13.<br>
 */
public class L13IntervalTimerComposite extends IntervalTimerComposite {

	/**
	 * Constructor of class L13IntervalTimerComposite.
	 *
	 * @param parent
	 *            composite
	 * @param style
	 *            style
	 */
	public L13IntervalTimerComposite(Composite parent, int style) {
		// No L13-specific changes; everything comes from IntervalTimerComposite.
		super(parent, style);
	}

}
