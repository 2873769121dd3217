/*
 * Factory that pairs an allocatable with the L13 interval timer panel. The constructor forwards
 * the allocatable, and each createCompositeInternal call builds a new L13IntervalTimerComposite.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13IntervalTimerSource extends AbstractCompositeSource {

	public L13IntervalTimerSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L13IntervalTimerComposite(parent, style);
	}

}
