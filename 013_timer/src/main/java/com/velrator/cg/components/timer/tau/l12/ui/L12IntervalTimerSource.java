/*
 * Supplies the L12 interval timer panel: the allocatable is handed to AbstractCompositeSource, and
 * the overridden hook returns an L12IntervalTimerComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 IntervalTimer source
 */

public class L12IntervalTimerSource extends AbstractCompositeSource {

	public L12IntervalTimerSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Creates a fresh composite for each call, using the caller's parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12IntervalTimerComposite(parent, style);
	}

}
