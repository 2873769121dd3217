/*
 * Supplies the standalone mode 1 panel for an allocatable. The base class keeps the allocatable,
 * and createCompositeInternal returns a new L13StandMode1Composite with the given parent and style
 * on each call.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13StandMode1CompositeSource extends AbstractCompositeSource
{
	public L13StandMode1CompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) 
	{
		return new L13StandMode1Composite(parent, style);
	}
}
