/*
 * G14 version of the top-level timer page. All of its content comes from TMRGComposite.
 */
package com.velrator.cg.components.timer.tmrg.g14.ui;

import com.velrator.cg.components.timer.tmrg.ip1.ui.TMRGComposite;

import org.eclipse.swt.widgets.Composite;

public class G14TMRGComposite extends TMRGComposite {

	public G14TMRGComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
