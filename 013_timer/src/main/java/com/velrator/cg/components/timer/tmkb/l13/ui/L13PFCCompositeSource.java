/*
 * Supplies the PFC panel for an allocatable. The base class keeps the allocatable, and
 * createCompositeInternal returns a new L13PFCComposite with the given parent and style each time
 * it is called.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13PFCCompositeSource extends AbstractCompositeSource
{
	public L13PFCCompositeSource(Allocatable allocatable) 
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) 
	{
		return new L13PFCComposite(parent, style);
	}
}
