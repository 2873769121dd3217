/*
 * Reuses SingleMaterComposite unchanged as the G14 single-master panel, handing the SWT parent and
 * style to it.
 */
package com.velrator.cg.components.serial.iica.g14.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SingleMaterComposite;

import org.eclipse.swt.widgets.Composite;

public class G14SingleMasterComposite extends SingleMaterComposite {

	public G14SingleMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
