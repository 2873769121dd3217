/*
 * Builds the unit-level settings composite: G12SAU passes itself in, and createCompositeInternal
 * hands it, with the parent and style, to a G12SAUComposite.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.g12.ui.G12SAUComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SAUCompositeSource extends AbstractCompositeSource {

	public G12SAUCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new G12SAUComposite(parent, style, this.getAllocatable());
	}
}
