/*
 * G14 DA settings panel that adds nothing to DAComposite and only forwards parent and style to it.
 */
package com.velrator.cg.components.analog.da.g14.ui;

import com.velrator.cg.components.analog.da.ip1.ui.DAComposite;

import org.eclipse.swt.widgets.Composite;

public class G14DAComposite extends DAComposite {

	public G14DAComposite(Composite parent, int style) {
		super(parent, style);
	}

}
