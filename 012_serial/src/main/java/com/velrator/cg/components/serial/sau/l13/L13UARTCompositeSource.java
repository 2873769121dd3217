/*
 * Builds the settings panel for an L13 UART function, passing the owning allocatable to
 * L13UARTComposite.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.l13.ui.L13UARTComposite;

import org.eclipse.swt.widgets.Composite;

public class L13UARTCompositeSource extends AbstractCompositeSource {

	public L13UARTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The allocatable is forwarded so the panel can read and change this UART channel's
		// options.
		return new L13UARTComposite(parent, style, getAllocatable());
	}
}
