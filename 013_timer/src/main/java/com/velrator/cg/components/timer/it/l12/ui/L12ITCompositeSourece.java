/*
 * Makes the inherited ITCompositeSource produce an L12ITComposite. The constructor hands the
 * allocatable to the base, and createCompositeInternal builds a new composite for the given parent
 * and style.
 */
package com.velrator.cg.components.timer.it.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.it.ip1.ui.ITCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12ITCompositeSourece extends ITCompositeSource {

	public L12ITCompositeSourece(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12ITComposite(parent, style);
	}
}
