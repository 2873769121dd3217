/*
 * Factory that ties the RTC settings page to an Allocatable: the allocatable goes to the
 * superclass, and createCompositeInternal builds a new RTCComposite in the given parent with the
 * given style.
 */
package com.velrator.cg.components.rtc.ip1.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RTCCompositeSource extends AbstractCompositeSource {
	public RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RTCComposite(parent, style);
	}
}
