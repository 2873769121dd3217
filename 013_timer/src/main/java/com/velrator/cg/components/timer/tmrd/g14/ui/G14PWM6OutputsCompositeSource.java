/*
 * Composite source that hands its Allocatable unchanged to AbstractCompositeSource and overrides
 * createCompositeInternal so each call builds a new G14PWM6OutputsComposite with the caller's
 * parent and style.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14PWM6OutputsCompositeSource extends AbstractCompositeSource {

	public G14PWM6OutputsCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14PWM6OutputsComposite(parent, style);
	}
}
