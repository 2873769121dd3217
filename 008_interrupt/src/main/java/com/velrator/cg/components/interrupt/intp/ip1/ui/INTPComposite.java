/*
 * Provides the outer panel for the interrupt group, a single-column grid in which each channel's
 * panel is stacked. It has no options or bindings of its own, so its four lifecycle hooks are left
 * empty.
 */
package com.velrator.cg.components.interrupt.intp.ip1.ui;

import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class INTPComposite extends AbstractComposite
{

	public INTPComposite(Composite parent, int style)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
	}

	protected void deinitializeOption()
	{

	}

	protected void deinitializeUI()
	{

	}

	protected void initializeOption()
	{

	}

	protected void initializeUI()
	{

	}

}
