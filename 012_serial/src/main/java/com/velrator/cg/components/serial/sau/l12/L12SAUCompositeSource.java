/*
 * Builds the settings panel for an L12SAU by handing the allocatable held by the base class to
 * L12SAUComposite under the given SWT parent and style.
 */
package com.velrator.cg.components.serial.sau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.l12.ui.L12SAUComposite;

import org.eclipse.swt.widgets.Composite;

public class L12SAUCompositeSource extends AbstractCompositeSource {

	public L12SAUCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L12SAUComposite(parent, style, this.getAllocatable());
	}

}
