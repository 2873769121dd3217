/*
 * Builds the settings composite for a G12 CSI function: G12CSI passes itself in as the
 * allocatable, and createCompositeInternal hands it, with the parent and style, to a CSIComposite.
 */
package com.velrator.cg.components.serial.sau.g12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.CSIComposite;

import org.eclipse.swt.widgets.Composite;

public class G12CSICompositeSource extends AbstractCompositeSource {

	public G12CSICompositeSource(final Allocatable allocatable){
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
		return new CSIComposite(parent, style, this.getAllocatable());

	}
}
