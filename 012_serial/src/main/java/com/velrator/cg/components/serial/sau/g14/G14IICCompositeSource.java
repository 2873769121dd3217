/*
 * Supplies the settings page for a G14 IIC channel using the common IICComposite.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.IICComposite;

import org.eclipse.swt.widgets.Composite;

public class G14IICCompositeSource extends AbstractCompositeSource {

	public G14IICCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Unlike the UART and CSI sources, this one gives the composite only the parent and style; the
	 * allocatable held by the source is not passed on.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IICComposite(parent, style);
	}
}
