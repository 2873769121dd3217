/*
 * SWT panel for G12 software one-shot master settings that adds nothing and passes parent and
 * style through.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SoftOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SoftOneShotMasterComposite extends SoftOneShotMasterComposite {

	public G12SoftOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
