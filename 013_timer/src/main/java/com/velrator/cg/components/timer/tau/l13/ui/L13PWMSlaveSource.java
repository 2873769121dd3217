/*
 * Supplies the settings page for a timer channel used as PWM slave: the allocatable goes to the
 * base source, and each createCompositeInternal call builds a new L13PWMSlaveComposite under the
 * given parent.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13PWMSlaveSource extends AbstractCompositeSource {

	public L13PWMSlaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13PWMSlaveComposite(parent, style);
	}
	
}
