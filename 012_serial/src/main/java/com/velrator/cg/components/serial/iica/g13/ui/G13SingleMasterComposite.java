/*
 * Gives the G13 single-master settings view its own type; construction passes parent and style
 * straight to SingleMaterComposite.
 */
package com.velrator.cg.components.serial.iica.g13.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SingleMaterComposite;

import org.eclipse.swt.widgets.Composite;

public class G13SingleMasterComposite extends SingleMaterComposite {

	public G13SingleMasterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
