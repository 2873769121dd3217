/*
 * Gives the G13 slave settings view its own type; construction passes parent and style straight to
 * SlaveComposite.
 */
package com.velrator.cg.components.serial.iica.g13.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G13SlaveComposite extends SlaveComposite {

	public G13SlaveComposite(Composite parent, int style) {
		super(parent, style);
	}

}
