/*
 * Subclass of PWM6OutputsComposite that adds nothing; its only constructor passes parent and style
 * straight to the base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.PWM6OutputsComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PWM6OutputsComposite extends PWM6OutputsComposite {

	public G14PWM6OutputsComposite(Composite parent, int style) {
		super(parent, style);
	}
}
