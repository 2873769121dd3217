/*
 * Plugs the g14 settings panel into the composite framework. The G14KR allocatable is handed to
 * the base source, and createCompositeInternal returns a G14KRComposite in place of the base
 * KRComposite.
 */
package com.velrator.cg.components.interrupt.key.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.key.ip1.ui.KRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14KRCompositeSource  extends KRCompositeSource{
	
	public G14KRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14KRComposite(parent,style);
	}

}
