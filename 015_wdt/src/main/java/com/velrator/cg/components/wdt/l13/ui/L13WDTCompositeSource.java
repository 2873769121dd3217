/*
 * Supplies the L13 watchdog composite to the framework: it passes the allocatable to its base and
 * builds an L13WDTComposite for a given parent and style.
 */
package com.velrator.cg.components.wdt.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13WDTCompositeSource extends AbstractCompositeSource
{
	public L13WDTCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// A new composite is made on every call, and nothing is kept here.
		return new L13WDTComposite(parent, style);
	}
}
