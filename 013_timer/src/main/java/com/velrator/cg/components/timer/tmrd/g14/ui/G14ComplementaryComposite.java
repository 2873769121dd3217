/*
 * Subclass of ComplementaryComposite that adds nothing; its only constructor passes parent and
 * style straight to the base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.ComplementaryComposite;

import org.eclipse.swt.widgets.Composite;

public class G14ComplementaryComposite extends ComplementaryComposite {

	public G14ComplementaryComposite(Composite parent, int style) {
		super(parent, style);
	}
}
