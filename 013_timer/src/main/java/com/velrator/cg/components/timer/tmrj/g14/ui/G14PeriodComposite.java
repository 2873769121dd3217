/*
 * The G14 pulse period composite, which only passes parent and style to PeriodComposite.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.timer.tmrj.ip1.ui.PeriodComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PeriodComposite extends PeriodComposite {
	public G14PeriodComposite(Composite parent, int style) {
		super(parent, style);
	}

}
