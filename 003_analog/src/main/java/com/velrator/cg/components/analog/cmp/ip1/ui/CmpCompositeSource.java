/*
 * Supplies the settings UI for a comparator allocatable: the allocatable goes to the base source,
 * and createCompositeInternal is the hook that builds the widget.
 */
package com.velrator.cg.components.analog.cmp.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class CmpCompositeSource extends AbstractCompositeSource {

	public CmpCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new CmpComposite under the parent it is given.
		return new CmpComposite(parent, style);
	}

}
