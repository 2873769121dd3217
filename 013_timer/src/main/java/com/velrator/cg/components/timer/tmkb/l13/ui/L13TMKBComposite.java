/*
 * Subclasses TMKBComposite without change, giving this variant its own type while keeping the
 * parent's layout.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.timer.tmkb.ip1.ui.TMKBComposite;

import org.eclipse.swt.widgets.Composite;

public class L13TMKBComposite extends TMKBComposite 
{
	public L13TMKBComposite(Composite parent, int style) 
	{
		super(parent, style);
	}
}
