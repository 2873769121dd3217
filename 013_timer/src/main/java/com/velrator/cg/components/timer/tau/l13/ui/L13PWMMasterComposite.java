/*
 * Subclasses PWMMasterComposite without adding behavior; the constructor only forwards parent and
 * style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.PWMMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class L13PWMMasterComposite extends PWMMasterComposite {

    public L13PWMMasterComposite(Composite parent, int style) {
        super(parent, style);
    }

}
