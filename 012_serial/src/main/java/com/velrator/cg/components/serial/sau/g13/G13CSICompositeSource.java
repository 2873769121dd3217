/*
 * Builds the settings UI for a G13 CSI function: createCompositeInternal returns a CSIComposite
 * under the given SWT parent and style, bound to the allocatable passed to the constructor, which
 * G13CSI supplies as itself.
 */
package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.CSIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * This class is used to create CSI SAU composite source of G13 microcontroller
 */
public class G13CSICompositeSource extends AbstractCompositeSource {

	/**
	 *
	 * @param allocatable
	 */
	public G13CSICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new CSIComposite(parent, style, getAllocatable());
	}
}
