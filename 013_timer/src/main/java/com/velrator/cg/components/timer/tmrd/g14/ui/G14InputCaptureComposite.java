/*
 * Subclass of InputCaptureComposite that adds nothing; its only constructor passes parent and
 * style straight to the base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.InputCaptureComposite;

import org.eclipse.swt.widgets.Composite;

public class G14InputCaptureComposite extends InputCaptureComposite {

	public G14InputCaptureComposite(Composite parent, int style) {
		super(parent, style);
	}
}
