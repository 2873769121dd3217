/*
 * Uses the inherited external one-shot master composite as is, passing parent and style to its
 * constructor.
 */
package com.velrator.cg.components.timer.tau.g14.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.ExternalOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

public class G14ExternalOneShotMasterComposite extends ExternalOneShotMasterComposite{

	public G14ExternalOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
