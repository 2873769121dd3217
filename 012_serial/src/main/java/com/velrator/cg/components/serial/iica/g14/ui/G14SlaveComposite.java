/*
 * Reuses SlaveComposite unchanged as the G14 slave panel, passing the SWT parent and style
 * straight through.
 */
package com.velrator.cg.components.serial.iica.g14.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G14SlaveComposite extends SlaveComposite {

	public G14SlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
