/*
 * Subclass of TMRDComposite that adds nothing; its only constructor passes parent and style to the
 * base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.TMRDComposite;

import org.eclipse.swt.widgets.Composite;

public class G14TMRDComposite extends TMRDComposite {

	public G14TMRDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
