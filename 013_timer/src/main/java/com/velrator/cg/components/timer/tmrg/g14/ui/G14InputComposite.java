/*
 * G14 version of the input capture page. All of its content comes from InputComposite.
 */
package com.velrator.cg.components.timer.tmrg.g14.ui;

import com.velrator.cg.components.timer.tmrg.ip1.ui.InputComposite;

import org.eclipse.swt.widgets.Composite;

public class G14InputComposite extends InputComposite {

	public G14InputComposite(Composite parent, int style) {
        super(parent, style);
    }

}
