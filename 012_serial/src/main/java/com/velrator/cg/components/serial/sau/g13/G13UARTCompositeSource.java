/*
 * Builds the settings UI for a G13 UART function: createCompositeInternal returns a UARTComposite
 * under the given SWT parent and style, for the allocatable given to the constructor, which
 * G13UART passes as itself.
 */
package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.UARTComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * This class is used to create UART SAU composite source of G13 microcontroller
 */
public class G13UARTCompositeSource extends AbstractCompositeSource {

	/**
	 *
	 * @param allocatable
	 */
	public G13UARTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new UARTComposite(parent, style, getAllocatable());
	}
}
