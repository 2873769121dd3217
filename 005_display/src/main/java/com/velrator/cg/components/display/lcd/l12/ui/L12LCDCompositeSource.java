package com.velrator.cg.components.display.lcd.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source for L12 LCD component.
 */
public class L12LCDCompositeSource extends AbstractCompositeSource {

	/**
	 * Create composite source for L12 LCD component.
	 * 
	 * @param allocatable
	 *            Allocatable requesting the composite.
	 */
	public L12LCDCompositeSource(Allocatable allocatable) {
		// The allocatable is passed to the base source, which owns it for the composite it
		// creates.
		super(allocatable);
	}

	/**
	 * Called by the base class to build the UI; each call returns a new L12LCDComposite under the
	 * given parent and style, without reusing an earlier instance.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12LCDComposite(parent, style);
	}

}
