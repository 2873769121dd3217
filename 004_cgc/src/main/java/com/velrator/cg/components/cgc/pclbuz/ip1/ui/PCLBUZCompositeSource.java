/*
 * Factory handed to the framework that makes a fresh PCLBUZComposite for each parent and style it
 * is asked for. The allocatable given to the constructor goes to the base class.
 */
package com.velrator.cg.components.cgc.pclbuz.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PCLBUZCompositeSource extends AbstractCompositeSource {

	public PCLBUZCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PCLBUZComposite(parent, style);
	}

}
