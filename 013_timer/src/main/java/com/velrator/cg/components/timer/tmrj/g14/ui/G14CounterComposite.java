/*
 * The G14 event counter composite, which only passes parent and style to CounterComposite.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.timer.tmrj.ip1.ui.CounterComposite;

import org.eclipse.swt.widgets.Composite;

public class G14CounterComposite extends CounterComposite{

	public G14CounterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
