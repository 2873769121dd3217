/*
 * Supplies the SWT settings panel for an L13 slave function; createCompositeInternal builds an
 * L13SlaveComposite under the given parent, handing on iVertify as its style value.
 */
package com.velrator.cg.components.serial.iica.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.l13.ui.L13SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class L13SlaveCompositeSource extends AbstractCompositeSource {
	/**
	 * @param allocatable
	 */
	public L13SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int iVertify) {
		return new L13SlaveComposite(parent, iVertify);
	}
}
