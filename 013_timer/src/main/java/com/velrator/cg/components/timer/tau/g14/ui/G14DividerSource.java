/*
 * Connects the divider source to its UI. The allocatable goes to the base source, and
 * createCompositeInternal returns a new G14DividerComposite for the given parent and style on each
 * call.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14DividerSource extends AbstractCompositeSource {

	public G14DividerSource(Allocatable allocatalbe) {
		super(allocatalbe);

	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14DividerComposite(parent, style);

	}

}
