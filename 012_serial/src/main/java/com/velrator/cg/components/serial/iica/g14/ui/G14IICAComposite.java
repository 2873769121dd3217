/*
 * Reuses IICAComposite unchanged as the G14 IICA settings panel, passing the SWT parent and style
 * straight through.
 */
package com.velrator.cg.components.serial.iica.g14.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.IICAComposite;

import org.eclipse.swt.widgets.Composite;

public class G14IICAComposite extends IICAComposite{

	public G14IICAComposite(Composite parent, int style) {
		super(parent, style);
	}
}
