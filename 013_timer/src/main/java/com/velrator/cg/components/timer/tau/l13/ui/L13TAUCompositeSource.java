/*
 * Supplies the timer array unit settings panel: the base source is given the allocatable, and
 * createCompositeInternal builds an L13TAUComposite under the given parent with the given style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13TAUCompositeSource extends AbstractCompositeSource
{
	public L13TAUCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new L13TAUComposite(parent, style);
	}
}
