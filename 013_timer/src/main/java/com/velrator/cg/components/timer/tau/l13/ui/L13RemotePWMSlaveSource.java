/*
 * Supplies the settings panel for an L13 remote PWM slave: the allocatable goes to the base
 * source, and each createCompositeInternal call returns a new L13RemotePWMSlaveComposite with the
 * given parent and style.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L13RemotePWMSlaveSource extends AbstractCompositeSource {
	
	public L13RemotePWMSlaveSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new L13RemotePWMSlaveComposite(parent, style);
	}
}
