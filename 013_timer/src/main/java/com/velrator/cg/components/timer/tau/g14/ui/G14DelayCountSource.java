/*
 * Connects the delay-count source to its UI. The allocatable goes to the base source, and
 * createCompositeInternal builds a new G14DelayCountComposite with the given parent and style on
 * each call.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14DelayCountSource extends AbstractCompositeSource {

	public G14DelayCountSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14DelayCountComposite(parent, style);

	}

}
