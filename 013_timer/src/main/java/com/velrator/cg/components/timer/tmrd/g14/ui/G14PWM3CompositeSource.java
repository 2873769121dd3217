/*
 * Composite source that hands its Allocatable unchanged to AbstractCompositeSource and overrides
 * createCompositeInternal so each call builds a new G14PWM3Composite with the caller's parent and
 * style.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14PWM3CompositeSource extends AbstractCompositeSource {

	public G14PWM3CompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14PWM3Composite(parent, style);
	}
}
