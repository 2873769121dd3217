/*
 * Supplies the L12 delay count panel: the constructor passes the allocatable to
 * AbstractCompositeSource, and the composite hook builds an L12DelayCountComposite.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 delay count source
 */

public class L12DelayCountSource extends AbstractCompositeSource {

	public L12DelayCountSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Creates a new panel on every call; nothing is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12DelayCountComposite(parent, style);
	}

}
