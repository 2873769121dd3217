/*
 * G14 ELC page widget; it only forwards the parent and SWT style to ELCComposite.
 */
package com.velrator.cg.components.elc.g14.ui;

import com.velrator.cg.components.elc.ip1.ui.ELCComposite;

import org.eclipse.swt.widgets.Composite;

public class G14ELCComposite extends ELCComposite {
    
    public G14ELCComposite(Composite parent, int style) {
        super(parent, style);
    }
}
