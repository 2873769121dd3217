/*
 * SWT composite for the L12 watchdog timer that adds nothing to WDTComposite.
 */
package com.velrator.cg.components.wdt.l12.ui;

import com.velrator.cg.components.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class L12WDTComposite extends WDTComposite {

	public L12WDTComposite(Composite parent, int style)
	{
		super(parent, style);
	}
}
