/*
 * An LCD composite that adds nothing and only passes parent and style on to LCDComposite.
 */
package com.velrator.cg.components.display.lcd.l13.ui;

import com.velrator.cg.components.display.lcd.ip1.ui.LCDComposite;

import org.eclipse.swt.widgets.Composite;

public class L13LCDComposite extends LCDComposite{
    public L13LCDComposite(Composite parent, int style) {
        super(parent, style);
    }
}
