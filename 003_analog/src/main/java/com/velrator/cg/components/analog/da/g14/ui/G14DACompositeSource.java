/*
 * Composite source that builds the DA settings panel as a G14DAComposite and otherwise keeps the
 * behaviour of DACompositeSource.
 */
package com.velrator.cg.components.analog.da.g14.ui;

import com.velrator.cg.components.analog.da.ip1.ui.DACompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class G14DACompositeSource extends DACompositeSource {

	public G14DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14DAComposite(parent, style);
	}

}
