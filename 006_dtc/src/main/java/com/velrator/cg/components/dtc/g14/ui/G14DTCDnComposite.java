/*
 * Reuses the ip1 DTCDnComposite unchanged under the g14 package, passing parent and style straight
 * through.
 */
package com.velrator.cg.components.dtc.g14.ui;

import com.velrator.cg.components.dtc.ip1.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

public class G14DTCDnComposite extends DTCDnComposite {

	public G14DTCDnComposite(Composite parent, int style) {
		super(parent, style);
	}

}
