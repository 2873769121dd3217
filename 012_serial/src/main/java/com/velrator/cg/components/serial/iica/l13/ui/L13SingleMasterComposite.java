package com.velrator.cg.components.serial.iica.l13.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.SingleMaterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class implements the composite of IICA single master settings.
 */
public class L13SingleMasterComposite extends SingleMaterComposite {

	/**
	 * Parametric constructor.
	 *
	 * @param parent {@link Composite}
	 * @param style int
	 */
	public L13SingleMasterComposite(Composite parent, int style) {
		// All layout and behaviour come from SingleMaterComposite; this subclass adds nothing.
		super(parent, style);
	}

}
