/*
 * Builds the RL78/G14 PCLBUZ editor composite by overriding the factory hook of the shared PCLBUZ
 * composite source. G14PCLBUZ.initializeComposite creates this source and passes itself as the
 * allocatable.
 */
package com.velrator.cg.components.cgc.pclbuz.g14.ui;

import com.velrator.cg.components.cgc.pclbuz.ip1.ui.PCLBUZCompositeSource;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class G14PCLBUZCompositeSource extends PCLBUZCompositeSource {

	public G14PCLBUZCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Returns the G14 subclass, which only forwards parent and style to PCLBUZComposite.
		return new G14PCLBUZComposite(parent, style);
	}

}
