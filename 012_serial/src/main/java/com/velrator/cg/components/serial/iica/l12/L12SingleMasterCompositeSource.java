/*
 * Supplies the SWT settings panel for an L12 single-master function; createCompositeInternal
 * builds an L12SingleMasterComposite under the given parent for the allocatable given at
 * construction.
 */
package com.velrator.cg.components.serial.iica.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.iica.l12.ui.L12SingleMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class L12SingleMasterCompositeSource extends AbstractCompositeSource {
	/**
	 * @param allocatable
	 */
	public L12SingleMasterCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int iVertify) {
		return new L12SingleMasterComposite(parent, iVertify);
	}

}
