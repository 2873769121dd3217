/*
 * Master-side composite for G13 external one-shot mode; it forwards parent and style to
 * ExternalOneShotMasterComposite without additions.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G13ExternalOneShotMasterComposite extends ExternalOneShotMasterComposite {

	public G13ExternalOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
