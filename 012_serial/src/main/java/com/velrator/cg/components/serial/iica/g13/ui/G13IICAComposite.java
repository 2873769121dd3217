/*
 * Gives the G13 IICA settings view its own type; construction passes parent and style straight to
 * IICAComposite.
 */
package com.velrator.cg.components.serial.iica.g13.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.IICAComposite;

import org.eclipse.swt.widgets.Composite;

public class G13IICAComposite extends IICAComposite {

	public G13IICAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
