/*
 * A UI panel for this DMA setting that adds nothing to DMAComposite except its constructor.
 */
package com.velrator.cg.components.dtc.g12g13.ui;

import com.velrator.cg.components.dtc.ip2.ui.DMAComposite;

import org.eclipse.swt.widgets.Composite;

public class G12G13DMAComposite extends DMAComposite {

    public G12G13DMAComposite(Composite parent, int style) {
        super(parent, style);
    }

}
