/*
 * The composite source for G14 pulse period mode. createCompositeInternal builds a
 * G14PeriodComposite from only the parent and style, without passing the allocatable on.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14PeriodCompositeSource extends AbstractCompositeSource {

	public G14PeriodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14PeriodComposite(parent, style);
	}

}
