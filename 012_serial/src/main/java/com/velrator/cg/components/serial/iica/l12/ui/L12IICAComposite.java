/*
 * L12 channel panel that reuses IICAComposite unchanged, passing parent and style straight
 * through.
 */
package com.velrator.cg.components.serial.iica.l12.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.IICAComposite;

import org.eclipse.swt.widgets.Composite;

public class L12IICAComposite extends IICAComposite {

	public L12IICAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
