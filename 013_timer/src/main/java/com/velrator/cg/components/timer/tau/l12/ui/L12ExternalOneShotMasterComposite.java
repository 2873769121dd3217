/*
 * Subclasses ExternalOneShotMasterComposite for TAU L12; the class only forwards the parent widget
 * and SWT style to its base constructor.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 ExternalOneShotMaster composite
 */

public class L12ExternalOneShotMasterComposite extends
		ExternalOneShotMasterComposite {
	public L12ExternalOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
