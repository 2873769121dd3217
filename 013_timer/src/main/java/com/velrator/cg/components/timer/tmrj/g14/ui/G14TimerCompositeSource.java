/*
 * The composite source for G14 timer mode. createCompositeInternal passes the allocatable held by
 * the base class to G14TimerComposite, which needs the allocatable's project to decide whether to
 * drop the fSUB control.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source providing the <code>G14TimerComposite</code>.
 * 
 */
public class G14TimerCompositeSource extends AbstractCompositeSource {

	public G14TimerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * create G14TimerComposite instance.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14TimerComposite(parent, style, getAllocatable());
	}

}
