/*
 * Uses the inherited software one-shot master composite unchanged, passing only parent and style
 * through.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SoftOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G14SoftOneShotMasterComposite extends SoftOneShotMasterComposite{

	public G14SoftOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}

}
