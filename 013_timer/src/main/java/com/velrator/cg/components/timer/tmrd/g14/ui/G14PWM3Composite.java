/*
 * Subclass of PWM3Composite that adds nothing; its only constructor passes parent and style to the
 * base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.PWM3Composite;

import org.eclipse.swt.widgets.Composite;

public class G14PWM3Composite extends PWM3Composite {

	public G14PWM3Composite(Composite parent, int style) {
		super(parent, style);
	}
}
