/*
 * Builds the settings composite for a G12 IIC function; unlike the CSI and UART sources,
 * createCompositeInternal passes only the parent and style to IICComposite, not the allocatable.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.IICComposite;

import org.eclipse.swt.widgets.Composite;

public class G12IICCompositeSource extends AbstractCompositeSource {

	public G12IICCompositeSource(final Allocatable allocatable){
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			final Composite parent, final int style) {
		return new IICComposite(parent, style);

	}

}
