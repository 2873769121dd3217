/*
 * A SlaveComposite subclass whose only member is a constructor passing parent and style straight
 * to the superclass.
 */
package com.velrator.cg.components.serial.iica.l13.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class L13SlaveComposite extends SlaveComposite {


	public L13SlaveComposite(Composite parent, int style) {
		super(parent, style);

	}

}
