/*
 * Subclass of RestSynComposite that adds nothing; its only constructor passes parent and style to
 * the base.
 */
package com.velrator.cg.components.timer.tmrd.g14.ui;

import com.velrator.cg.components.timer.tmrd.ip1.ui.RestSynComposite;

import org.eclipse.swt.widgets.Composite;

public class G14RestSynComposite extends RestSynComposite {

	public G14RestSynComposite(Composite parent, int style) {
		super(parent, style);
	}
}
