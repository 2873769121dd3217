/*
 * Supplies the settings page for a G14 UART channel using the common UARTComposite.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.UARTComposite;

import org.eclipse.swt.widgets.Composite;

public class G14UARTCompositeSource extends AbstractCompositeSource {

	public G14UARTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * The composite is built with this source's allocatable, under the given SWT parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new UARTComposite(parent, style, getAllocatable());
	}

}
