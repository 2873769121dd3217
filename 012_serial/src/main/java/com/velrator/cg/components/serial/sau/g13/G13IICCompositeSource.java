package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.IICComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * This class is used to create IIC SAU composite source of G13 microcontroller
 */
public class G13IICCompositeSource extends AbstractCompositeSource {

	/**
	 *
	 * @param allocatable
	 */
	public G13IICCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Unlike the CSI and UART panels, the IIC panel is built without the allocatable.
		return new IICComposite(parent,style);
	}
}
