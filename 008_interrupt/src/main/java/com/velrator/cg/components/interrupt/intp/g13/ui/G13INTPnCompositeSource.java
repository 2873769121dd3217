/*
 * Makes the inherited composite source build a G13INTPnComposite for the given allocatable, so
 * each G13 channel shows its own number in the panel heading.
 */
package com.velrator.cg.components.interrupt.intp.g13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G13INTPnCompositeSource extends INTPnCompositeSource {

	public G13INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G13INTPnComposite(parent, style);
	}

}
