/*
 * The composite source for G14 pulse output mode. Unlike the counter source, it hands its
 * allocatable to G14OutputComposite, which needs the project in order to read the platform pin
 * count.
 */
package com.velrator.cg.components.timer.tmrj.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G14OutputCompositeSource extends AbstractCompositeSource {

	public G14OutputCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	/**
	 * create G14 Output Composite instance.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G14OutputComposite(parent, style, this.getAllocatable());
	}
}
