/*
 * Supplies the L12 watchdog UI. It is created for one allocatable and builds an L12WDTComposite in
 * the given parent with the given style whenever the base class asks for one.
 */
package com.velrator.cg.components.wdt.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12WDTCompositeSource extends AbstractCompositeSource
{
	public L12WDTCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new L12WDTComposite(parent, style);
	}
}
