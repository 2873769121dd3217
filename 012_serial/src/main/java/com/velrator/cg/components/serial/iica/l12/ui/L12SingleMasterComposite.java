/*
 * L12 single-master panel that reuses SingleMaterComposite unchanged, passing parent and style
 * straight through.
 */
package com.velrator.cg.components.serial.iica.l12.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SingleMaterComposite;

import org.eclipse.swt.widgets.Composite;

public class L12SingleMasterComposite extends SingleMaterComposite {
	public L12SingleMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
