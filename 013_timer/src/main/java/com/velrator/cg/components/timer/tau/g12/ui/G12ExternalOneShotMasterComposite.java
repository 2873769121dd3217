/*
 * SWT panel for G12 external one-shot master settings that adds nothing and passes parent and
 * style through.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12ExternalOneShotMasterComposite extends
		ExternalOneShotMasterComposite {
	public G12ExternalOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
