package com.velrator.cg.components.analog.cmp.g14.ui;

import com.velrator.cg.components.analog.cmp.ip1.ui.CmpComposite;

import org.eclipse.swt.widgets.Composite;

/**
 *
 * The composite created for G14 CMP that extends from IP1 CMP
 *
 */
public class G14CmpComposite extends CmpComposite {

	/**
	 * Adds no behaviour of its own; every control and layout comes from the IP1 comparator
	 * composite.
	 */
	public G14CmpComposite(Composite parent, int style) {
		super(parent, style);
	}

}
