/*
 * L13 variant of the external one-shot master panel; only a constructor forwarding parent and
 * style is declared.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class L13ExternalOneShotMasterComposite extends ExternalOneShotMasterComposite {

	public L13ExternalOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
