/*
 * Supplies the g13 settings panel to the composite framework. G13KR passes itself in as the
 * allocatable, and each composite created is a G13KRComposite rather than the base KRComposite.
 */
package com.velrator.cg.components.interrupt.key.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G13KRCompositeSource  extends KRCompositeSource{
	
	public G13KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G13KRComposite(parent,style);
	}

}
