/*
 * Unit-level G13 composite; it passes parent and style to TAUComposite and adds nothing.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.TAUComposite;

import org.eclipse.swt.widgets.Composite;

public class G13TAUComposite extends TAUComposite {

	public G13TAUComposite(Composite parent, int style) {
		super(parent, style);
	}
}
