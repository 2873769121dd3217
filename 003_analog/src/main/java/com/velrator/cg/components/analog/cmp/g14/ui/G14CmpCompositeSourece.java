package com.velrator.cg.components.analog.cmp.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * The composite source created for G14 CMP component
 *
 */
public class G14CmpCompositeSourece extends AbstractCompositeSource {

	/**
	 * Creates composite source for an allocatable
	 *
	 * @param allocatable
	 */
	public G14CmpCompositeSourece(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new composite on the given parent, so the G14 component shows the IP1
		// comparator page unchanged.
		return new G14CmpComposite(parent, style);
	}
}
