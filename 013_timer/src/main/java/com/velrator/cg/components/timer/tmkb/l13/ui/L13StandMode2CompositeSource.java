/*
 * Supplies the standalone mode 2 panel for an allocatable. The base class keeps the allocatable,
 * and createCompositeInternal returns a new L13StandMode2Composite with the given parent and style
 * on each call.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13StandMode2CompositeSource extends AbstractCompositeSource
{
	public L13StandMode2CompositeSource(Allocatable allocatable) 
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) 
	{
		return new L13StandMode2Composite(parent, style);
	}
}
