/*
 * G12 settings panel for the single-master function; it adds nothing to SingleMaterComposite and
 * passes parent and style through.
 */
package com.velrator.cg.components.serial.iica.g12.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SingleMaterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SingleMasterComposite extends SingleMaterComposite {

	public G12SingleMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
	
}
