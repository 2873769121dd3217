/*
 * Supplies the settings page for a G14 CSI channel, building a G14CSIComposite around the
 * allocatable given at construction.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.g14.ui.G14CSIComposite;

import org.eclipse.swt.widgets.Composite;

public class G14CSICompositeSource extends AbstractCompositeSource {

	public G14CSICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Called with the SWT parent and style; the page is bound to the same allocatable this source
	 * was created with.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14CSIComposite(parent, style, getAllocatable());
	}
}
