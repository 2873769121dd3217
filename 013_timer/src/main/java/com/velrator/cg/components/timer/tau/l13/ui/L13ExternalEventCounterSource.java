/*
 * Factory that pairs an allocatable with the L13 external event counter panel. The constructor
 * passes the allocatable up to AbstractCompositeSource.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Factory to create ExternalEventCounterComposite user-interface.<br>
 */
public class L13ExternalEventCounterSource extends AbstractCompositeSource {

	/**
	 * Constructor of class L13ExternalEventCounterSource.
	 */
	public L13ExternalEventCounterSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/*
	 * Override method createCompositeInternal from AbstractCompositeSource.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new panel is built on every call with the caller's parent and style; nothing is cached
		// here.
		return new L13ExternalEventCounterComposite(parent, style);
	}

}
