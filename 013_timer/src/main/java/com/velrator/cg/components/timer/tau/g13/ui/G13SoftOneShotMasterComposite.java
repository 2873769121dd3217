/*
 * Master-side soft one-shot composite for G13; parent and style go unchanged to
 * SoftOneShotMasterComposite.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SoftOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G13SoftOneShotMasterComposite extends SoftOneShotMasterComposite {
	
	public G13SoftOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
