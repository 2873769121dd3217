/*
 * Composite source for the G12G13G14 variant: it keeps the allocatable through the base
 * LVDCompositeSource and overrides the factory method so that the panel it builds is a
 * G12G13G14LVDComposite instead of the base LVDComposite.
 */
package com.velrator.cg.components.lvd.g12g13g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14LVDCompositeSourece extends LVDCompositeSource {
	
	public G12G13G14LVDCompositeSourece(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new G12G13G14LVDComposite(parent, style);
	}
}
