/*
 * Supplies the L12 system panel: each createCompositeInternal call returns a new
 * L12SystemComposite under the given parent and style, built on the allocatable passed to this
 * source's constructor.
 */
package com.velrator.cg.components.cgc.system.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12SystemCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor.
	 * 
	 * @param allocatalbe
	 *            The {@link Allocatable}.
	 */
	public L12SystemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12SystemComposite(parent, style, getAllocatable());
	}

}
