/*
 * Supplies the L12 square wave panel: the constructor passes the allocatable to
 * AbstractCompositeSource, and the overridden hook returns an L12SquareWaveComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 Square Wave source
 */

public class L12SquareWaveSource extends AbstractCompositeSource {

	public L12SquareWaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * A new composite is created on each call with the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12SquareWaveComposite(parent, style);
	}

}
