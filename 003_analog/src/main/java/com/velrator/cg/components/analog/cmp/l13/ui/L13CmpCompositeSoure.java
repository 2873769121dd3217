/*
 * Supplies the L13 comparator's settings UI: L13Cmp passes itself in, and createCompositeInternal
 * is the hook that builds an L13CmpComposite.
 */
package com.velrator.cg.components.analog.cmp.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13CmpCompositeSoure extends AbstractCompositeSource {

	public L13CmpCompositeSoure(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new panel is built on each call, under the parent it is given.
		return new L13CmpComposite(parent, style);
	}

}
