package com.velrator.cg.components.timer.it.g12g13g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.timer.it.ip1.ui.ITCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
* class: this is the implements of interval time composite source
* @see ITCompositeSource
* 
*/
public class G12G13G14ITCompositeSourece extends ITCompositeSource {

	/**
	* initializes of this class
	* 
	* @param allocatalbe
	* the given allocatable object in UI
	*/
	public G12G13G14ITCompositeSourece(Allocatable allocatalbe) {
		// The allocatable is passed on unchanged to ITCompositeSource.
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Overriding this makes the base source build the G12/G13/G14 composite instead of the
		// default ip1 one.
		return new G12G13G14ITComposite(parent, style);
	}
}
