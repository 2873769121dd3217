package com.velrator.cg.components.port.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * L12 port composite data source class
 * 
 */
public class L12PortCompositeSource extends AbstractCompositeSource {
	/**
	 * ctor function
	 * @param beTreatedAllocatable allocatable object
	 */
	public L12PortCompositeSource(Allocatable beTreatedAllocatable) {
		super(beTreatedAllocatable);
	}

	/**
	 * operation to create L12 port composite
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The composite is the generic port composite. The allocatable passed in the constructor
		// is kept by the superclass.
		return new PortComposite(parent, style);
	}
}
