/*
 * G14 version of the output compare page. All of its content comes from OutputComposite.
 */
package com.velrator.cg.components.timer.tmrg.g14.ui;

import com.velrator.cg.components.timer.tmrg.ip1.ui.OutputComposite;

import org.eclipse.swt.widgets.Composite;

public class G14OutputComposite extends OutputComposite {

	public G14OutputComposite(Composite parent, int style) {
		super(parent, style);
	}

}
