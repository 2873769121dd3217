/*
 * G14 version of the count settings page. It adds its own image path to what CountComposite
 * provides.
 */
package com.velrator.cg.components.timer.tmrg.g14.ui;

import com.velrator.cg.components.timer.tmrg.ip1.ui.CountComposite;

import org.eclipse.swt.widgets.Composite;

public class G14CountComposite extends CountComposite {

	public G14CountComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
    public String getImageUrl() {
        // This is a relative path, and its letters, including the ".PNG" extension, must match the
        // resource file exactly.
        return "resource/png/Countdirection.PNG";
    }
}
