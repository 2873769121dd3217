/*
 * G13 divider composite; parent and style go straight to DeviderComposite, which supplies all
 * content.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.DeviderComposite;

import org.eclipse.swt.widgets.Composite;

public class G13DividerComposite extends DeviderComposite {

	public G13DividerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
