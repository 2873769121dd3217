/*
 * Supplies the port's view: each composite it is asked to create is a new L13PortComposite under
 * the given parent, with the allocatable handed to the base class.
 */
package com.velrator.cg.components.port.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13PortCompositeSource extends AbstractCompositeSource {

	public L13PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13PortComposite(parent, style);
	}

}
