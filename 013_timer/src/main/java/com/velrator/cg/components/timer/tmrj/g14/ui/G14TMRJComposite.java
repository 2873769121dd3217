/*
 * The G14 unit-level TMRJ composite, which only passes parent and style to TMRJComposite.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.timer.tmrj.ip1.ui.TMRJComposite;

import org.eclipse.swt.widgets.Composite;

public class G14TMRJComposite extends TMRJComposite{

	public G14TMRJComposite(Composite parent, int style) {
		super(parent, style);
	}


}
