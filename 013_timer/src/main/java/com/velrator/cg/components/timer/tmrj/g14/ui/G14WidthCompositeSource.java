/*
 * The composite source for G14 pulse width mode. It passes the allocatable held by the base class
 * to G14WidthComposite, which reads the project's pin count to decide whether to keep the fsub
 * control.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14WidthCompositeSource extends AbstractCompositeSource {

	public G14WidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {		
		return new G14WidthComposite(parent, style, getAllocatable());
	}

}
