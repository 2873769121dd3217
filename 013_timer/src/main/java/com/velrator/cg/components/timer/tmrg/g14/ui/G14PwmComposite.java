/*
 * G14 version of the PWM settings page. All of its content comes from PwmComposite.
 */
package com.velrator.cg.components.timer.tmrg.g14.ui;

import com.velrator.cg.components.timer.tmrg.ip1.ui.PwmComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PwmComposite extends PwmComposite {

	public G14PwmComposite(Composite parent, int style) {
		super(parent, style);
	}

}
