package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.TAUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * G14 TAU configuration composite. Ui composite allow configuring parameter
 * for the TAU function.
 */
public class G14TAUComposite extends TAUComposite {

    /**
     * Adds nothing to the inherited TAU composite; the G14 type lets the source pick this class by
     * name.
     */
    public G14TAUComposite(Composite parent, int style) {
        super(parent, style);
    }

}
