/*
 * Supplies the L12 external event counter panel: the constructor hands the allocatable to
 * AbstractCompositeSource, and the overridden creation hook returns an
 * L12ExternalEventCounterComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 ExternalEventCounter source
 */

public class L12ExternalEventCounterSource extends AbstractCompositeSource {

	public L12ExternalEventCounterSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns a newly built composite per call, parented to the given widget with the given style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12ExternalEventCounterComposite(parent, style);
	}

}
