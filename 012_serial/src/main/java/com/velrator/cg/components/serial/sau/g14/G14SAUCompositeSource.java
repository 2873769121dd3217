/*
 * Supplies the settings page for the G14 SAU itself, building a G14SAUComposite around the
 * allocatable given at construction.
 */
package com.velrator.cg.components.serial.sau.g14;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.g14.ui.G14SAUComposite;

import org.eclipse.swt.widgets.Composite;

public class G14SAUCompositeSource extends AbstractCompositeSource {

	public G14SAUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call creates a new composite under the given SWT parent and style, bound to this
	 * source's allocatable.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14SAUComposite(parent, style, getAllocatable());
	}
}
