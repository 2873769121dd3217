/*
 * Builds the settings UI for a G13 serial array unit: createCompositeInternal returns a
 * G13SAUComposite under the given SWT parent and style, for the allocatable given to the
 * constructor, which G13SAU passes as itself.
 */
package com.velrator.cg.components.serial.sau.g13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.g13.ui.G13SAUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * This class is used to create composite source for SAU of G13 microcontroller
 */
public class G13SAUCompositeSource extends AbstractCompositeSource {

	/**
	 *
	 * @param allocatalbe
	 */
	public G13SAUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G13SAUComposite(parent, style, getAllocatable());
	}
}
