/*
 * Reuses the inherited PFC panel but disposes its auto control right after construction, removing
 * it from this variant.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.timer.tmkb.ip1.ui.PFCComposite;

import org.eclipse.swt.widgets.Composite;

public class L13PFCComposite extends PFCComposite 
{
	public L13PFCComposite(Composite parent, int style) 
	{
		super(parent, style);
		auto.dispose();
	}
}
