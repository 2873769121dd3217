/*
 * Builds the settings composite for a G12 UART function: G12UART passes itself in, and
 * createCompositeInternal hands it, with the parent and style, to a UARTComposite.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.UARTComposite;

import org.eclipse.swt.widgets.Composite;

public class G12UARTCompositeSource extends AbstractCompositeSource {

	public G12UARTCompositeSource(final Allocatable allocatable){
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new UARTComposite(parent, style, this.getAllocatable());

	}
}
