/*
 * Builds the settings panel for a whole L13 serial unit, passing the owning allocatable to
 * L13SAUComposite.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.l13.ui.L13SAUComposite;

import org.eclipse.swt.widgets.Composite;

public class L13SAUCompositeSource extends AbstractCompositeSource {

	public L13SAUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		// The allocatable gives the panel access to the unit's channel options.
		return new L13SAUComposite(parent, style, getAllocatable());
	}

}
