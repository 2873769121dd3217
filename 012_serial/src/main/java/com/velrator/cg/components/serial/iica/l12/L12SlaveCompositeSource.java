/*
 * Supplies the SWT settings panel for an L12 slave function; createCompositeInternal builds an
 * L12SlaveComposite under the given parent, handing on iVertify as its style value.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.l12.ui.L12SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class L12SlaveCompositeSource extends AbstractCompositeSource {
	/**
	 * @param allocatable
	 */
	public L12SlaveCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int iVertify) {
		return new L12SlaveComposite(parent, iVertify);
	}
}
