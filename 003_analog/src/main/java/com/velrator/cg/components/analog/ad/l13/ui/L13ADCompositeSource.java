/*
 * Factory that passes the allocatable it was built with to a new L13ADComposite each time a
 * composite is requested.
 */
package com.velrator.cg.components.analog.ad.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13ADCompositeSource extends AbstractCompositeSource
{

	public L13ADCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a fresh composite for the given parent and style.
		return new L13ADComposite(parent, style, getAllocatable());
	}

}
