/*
 * Builds the inherited standalone mode 1 panel, then disposes five of its controls so they no
 * longer appear.
 */
package com.velrator.cg.components.timer.tmkb.l13.ui;

import com.velrator.cg.components.timer.tmkb.ip1.ui.StandMode1Composite;

import org.eclipse.swt.widgets.Composite;

public class L13StandMode1Composite extends StandMode1Composite
{
	public L13StandMode1Composite(Composite parent, int style) 
	{
		super(parent, style);
		// Must run after super, since these controls exist only once the parent constructor has
		// built them.
		disposeIhUI();
	}

	/**
	 * This API is used to dispose the IH controls
	 */

	private void disposeIhUI() 
	{
		restartRequest.dispose();
		restartRequestSelect.dispose();
		restartRequestInfo.dispose();
		activeEdge.dispose();
		activeEdgeSelect.dispose();
	}
}
