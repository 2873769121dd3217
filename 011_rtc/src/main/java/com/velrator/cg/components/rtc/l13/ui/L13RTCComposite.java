/*
 * Reuses the parent RTCComposite UI unchanged, adding only a constructor that passes parent and
 * style through.
 */
package com.velrator.cg.components.rtc.l13.ui;

import com.velrator.cg.components.rtc.ip1.ui.RTCComposite;

import org.eclipse.swt.widgets.Composite;

public class L13RTCComposite extends RTCComposite {

	public L13RTCComposite(Composite parent, int style) {
		super(parent,style);
	}
}
