/*
 * Builds the inherited standalone mode 2 panel, then disposes its auto control, which the parent
 * constructor created.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.timer.tmkb.ip1.ui.StandMode2Composite;

import org.eclipse.swt.widgets.Composite;

public class L13StandMode2Composite extends StandMode2Composite 
{
	public L13StandMode2Composite(Composite parent, int style) 
	{
		super(parent, style);
	    auto.dispose();
	}
}
