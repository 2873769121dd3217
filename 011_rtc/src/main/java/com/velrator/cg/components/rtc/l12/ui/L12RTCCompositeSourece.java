/*
 * Plugs the L12 settings composite into the RTC composite-source flow: the constructor passes the
 * allocatable to the parent, and createCompositeInternal returns a new L12RTCComposite with the
 * given parent and style.
 */
package com.velrator.cg.components.rtc.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L12RTCCompositeSourece extends RTCCompositeSource {

	public L12RTCCompositeSourece(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new L12RTCComposite(parent, style);
	}
}
