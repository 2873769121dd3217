/*
 * Subclass of PWM3OutputsComposite that adds nothing; its only constructor passes parent and style
 * straight to the base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.PWM3OutputsComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PWM3OutputsComposite extends PWM3OutputsComposite {

	public G14PWM3OutputsComposite(Composite parent, int style) {
		super(parent, style);
	}
}
