/*
 * Builds the settings panel for an L12UART by handing the allocatable held by the base class to
 * the shared UARTComposite under the given SWT parent and style.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.UARTComposite;

import org.eclipse.swt.widgets.Composite;

public class L12UARTCompositeSource extends AbstractCompositeSource{

	
	public L12UARTCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new UARTComposite(parent, style, getAllocatable());
	}

}
