/*
 * Builds the group panel for the parent allocatable, then asks each child for its composite source
 * to add that child's panel inside it, so channel panels appear in child order.
 */
package com.velrator.cg.components.interrupt.intp.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPCompositeSource extends AbstractCompositeSource
{

	public INTPCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		INTPComposite intp = new INTPComposite(parent, style);
		// Every child receives the new group panel as its parent and the caller's style unchanged.
		for (Allocatable child : getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(intp, style);
		}
		return intp;
	}

}
