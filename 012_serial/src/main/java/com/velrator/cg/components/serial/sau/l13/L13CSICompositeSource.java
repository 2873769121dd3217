/*
 * Builds the settings panel for an L13 CSI function by handing the parent widget, the style bits
 * and the owning allocatable to the shared CSIComposite.
 */
package com.velrator.cg.components.serial.sau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;
import com.velrator.cg.components.serial.sau.ip1.ui.CSIComposite;

import org.eclipse.swt.widgets.Composite;

public class L13CSICompositeSource extends AbstractCompositeSource {

	public L13CSICompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The allocatable passed to the constructor is forwarded so the panel can reach that
		// channel's options.
		return new CSIComposite(parent, style, getAllocatable());
	}

}
