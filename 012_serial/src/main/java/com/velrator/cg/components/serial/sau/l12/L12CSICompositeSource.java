/*
 * Builds the settings panel for an L12CSI. The base class keeps the allocatable passed to the
 * constructor, and createCompositeInternal hands it to the shared CSIComposite under the given SWT
 * parent and style.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.CSIComposite;

import org.eclipse.swt.widgets.Composite;

public class L12CSICompositeSource extends AbstractCompositeSource {

	public L12CSICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new CSIComposite(parent, style, getAllocatable());
	}

}
