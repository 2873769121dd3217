/*
 * Makes the inherited composite source build a G14INTPnComposite for the given allocatable, so
 * each G14 channel shows its own number in the panel heading.
 */
package com.velrator.cg.components.interrupt.intp.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14INTPnCompositeSource extends INTPnCompositeSource {

	public G14INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G14INTPnComposite(parent, style);
	}

}
