/*
 * L12 slave panel that reuses SlaveComposite unchanged, passing parent and style straight through.
 */
package com.velrator.cg.components.serial.iica.l12.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class L12SlaveComposite extends SlaveComposite{
	public L12SlaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
