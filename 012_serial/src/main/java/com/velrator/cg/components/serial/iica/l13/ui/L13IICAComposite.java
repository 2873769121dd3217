package com.velrator.cg.components.serial.iica.l13.ui;

import com.velrator.cg.components.serial.iica.ip1.ui.IICAComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class implements the composite of IICA settings.
 */
public class L13IICAComposite extends IICAComposite {

	/**
	 * Parametric constructor.
	 *
	 * @param parent {@link Composite}
	 * @param style int
	 */
	public L13IICAComposite(Composite parent, int style) {
		// All layout and behaviour come from IICAComposite; this subclass adds nothing.
		super(parent, style);

	}
}
