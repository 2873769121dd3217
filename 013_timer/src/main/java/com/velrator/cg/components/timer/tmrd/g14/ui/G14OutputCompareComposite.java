/*
 * Subclass of OutputCompareComposite that adds nothing; its only constructor passes parent and
 * style straight to the base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.OutputCompareComposite;

import org.eclipse.swt.widgets.Composite;

public class G14OutputCompareComposite extends OutputCompareComposite{

	public G14OutputCompareComposite(Composite parent, int style) {
		super(parent, style);
	}
}
