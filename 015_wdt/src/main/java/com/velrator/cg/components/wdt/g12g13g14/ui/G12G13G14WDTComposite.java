/*
 * Reuses the watchdog timer settings panel unchanged and passes the parent and style straight to
 * its constructor.
 */
package com.velrator.cg.components.wdt.g12g13g14.ui;

import com.velrator.cg.components.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14WDTComposite extends WDTComposite {

    public G12G13G14WDTComposite(Composite parent, int style) {
        super(parent, style);
    }

}
