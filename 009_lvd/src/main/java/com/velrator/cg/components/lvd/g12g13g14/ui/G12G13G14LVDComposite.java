/*
 * Panel for the G12G13G14 variant; it only forwards to LVDComposite's constructor, so its layout
 * and option bindings are the base panel's.
 */
package com.velrator.cg.components.lvd.g12g13g14.ui;

import com.velrator.cg.components.lvd.ip1.ui.LVDComposite;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14LVDComposite extends LVDComposite {
	public G12G13G14LVDComposite(Composite parent, int style) {
		super(parent,style);
	}
}
