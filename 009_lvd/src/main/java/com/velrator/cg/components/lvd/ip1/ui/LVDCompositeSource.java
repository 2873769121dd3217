/*
 * Factory that AbstractLVD hands out: it keeps the allocatable through the superclass and builds
 * the base LVDComposite on request, while subclasses override createCompositeInternal to supply a
 * different panel.
 */
package com.velrator.cg.components.lvd.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LVDCompositeSource extends AbstractCompositeSource {
	
	public LVDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style){
		return new LVDComposite(parent, style);
	}
}
