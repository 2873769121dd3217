/*
 * Makes the inherited ITCompositeSource produce an L13ITComposite. The constructor hands the
 * allocatable to the base, and createCompositeInternal builds a new composite for the given parent
 * and style.
 */
package com.velrator.cg.components.timer.it.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.it.ip1.ui.ITCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13ITCompositeSourece extends ITCompositeSource {

	public L13ITCompositeSourece(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13ITComposite(parent, style);
	}
}
