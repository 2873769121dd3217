/*
 * Created by G14TMRJ.initializeComposite with the unit allocatable. createCompositeInternal builds
 * the unit composite from only the parent and style, so that composite receives no allocatable and
 * makes no pin-count check.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source providing the <code>G14TMRJComposite</code>.
 * 
 */
public class G14TMRJCompositeSource extends AbstractCompositeSource  {

	public G14TMRJCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	/**
	 * create G14TMRJComposite instance.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {		
		return new G14TMRJComposite(parent, style);
	}
}
