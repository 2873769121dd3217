/*
 * G12 settings panel for the IICA component; it adds nothing to IICAComposite and passes parent
 * and style through.
 */
package com.velrator.cg.components.serial.iica.g12.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.IICAComposite;

import org.eclipse.swt.widgets.Composite;

public class G12IICAComposite extends IICAComposite {

	public G12IICAComposite(Composite parent, int style) {
		super(parent, style);
	}
}
