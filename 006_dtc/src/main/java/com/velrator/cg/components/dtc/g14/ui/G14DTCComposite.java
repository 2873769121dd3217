/*
 * Reuses the ip1 DTCComposite unchanged under the g14 package, passing parent and style straight
 * through.
 */
package com.velrator.cg.components.dtc.g14.ui;

import com.velrator.cg.components.dtc.ip1.ui.DTCComposite;

import org.eclipse.swt.widgets.Composite;

public class G14DTCComposite extends DTCComposite {

	public G14DTCComposite(Composite parent, int style) {
		super(parent, style);
	}

}
