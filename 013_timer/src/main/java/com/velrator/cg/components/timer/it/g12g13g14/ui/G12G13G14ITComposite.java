package com.velrator.cg.components.timer.it.g12g13g14.ui;

import com.velrator.cg.components.timer.it.ip1.ui.ITComposite;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14ITComposite extends ITComposite {

	/**
	* creates a new this composite
	* 
	* @param parent
	* the parent composite
	* @param style
	* the style of this composite
	*/
	public G12G13G14ITComposite(Composite parent, int style) {
		// Adds nothing to ITComposite; it exists so this variant has its own type.
		super(parent, style);
	}

}
