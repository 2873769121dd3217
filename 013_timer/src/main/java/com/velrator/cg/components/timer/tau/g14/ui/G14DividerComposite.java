/*
 * Uses the inherited DeviderComposite unchanged and only passes parent and style through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DeviderComposite;

import org.eclipse.swt.widgets.Composite;

public class G14DividerComposite extends DeviderComposite{

	public G14DividerComposite(Composite parent, int style) {
		super(parent, style);
	}

}
