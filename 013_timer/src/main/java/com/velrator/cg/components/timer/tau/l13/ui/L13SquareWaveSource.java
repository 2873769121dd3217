/*
 * Supplies the square wave settings panel for an allocatable: the base source is given the
 * allocatable, and createCompositeInternal builds an L13SquareWaveComposite under the given parent
 * with the given style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13SquareWaveSource extends AbstractCompositeSource
{
	public L13SquareWaveSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new L13SquareWaveComposite(parent, style);
	}
}
