/*
 * Composite source that hands its Allocatable unchanged to AbstractCompositeSource and overrides
 * createCompositeInternal so each call builds a new G14ComplementaryComposite with the caller's
 * parent and style.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14ComplementaryCompositeSource  extends AbstractCompositeSource {

	public G14ComplementaryCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14ComplementaryComposite(parent, style);
	}
}
