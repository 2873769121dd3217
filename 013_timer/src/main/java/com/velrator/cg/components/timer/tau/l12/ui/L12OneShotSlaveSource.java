/*
 * Supplies the L12 one-shot slave panel: the allocatable goes to AbstractCompositeSource, and the
 * overridden hook returns an L12OneShotSlaveComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12OneShotSlaveSource extends AbstractCompositeSource {

	public L12OneShotSlaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds a new composite per call with the caller's parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12OneShotSlaveComposite(parent, style);
	}

}
