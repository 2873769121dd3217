/*
 * Makes the inherited composite source build a G12INTPnComposite for the given allocatable, so
 * each G12 channel shows its own number in the panel heading.
 */
package com.velrator.cg.components.interrupt.intp.g12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12INTPnCompositeSource extends INTPnCompositeSource {

	public G12INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G12INTPnComposite(parent, style);
	}

}
