/*
 * Connects the G12/G13/G14 RTC to its settings page by overriding the factory hook, so the shared
 * RTC composite source creates a G12G13G14RTCComposite for the given parent and style.
 */
package com.velrator.cg.components.rtc.g12g13g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.AbstractComposite;
import com.velrator.cg.components.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G12G13G14RTCCompositeSourece extends RTCCompositeSource {
	
	public G12G13G14RTCCompositeSourece(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G12G13G14RTCComposite(parent, style);
	}
}
