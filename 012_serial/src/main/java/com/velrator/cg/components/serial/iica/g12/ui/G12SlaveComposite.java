/*
 * G12 settings panel for the slave function; it adds nothing to SlaveComposite and passes parent
 * and style through.
 */
package com.velrator.cg.components.serial.iica.g12.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SlaveComposite extends SlaveComposite {

	public G12SlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
