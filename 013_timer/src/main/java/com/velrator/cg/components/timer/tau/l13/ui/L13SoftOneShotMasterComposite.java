/*
 * Reuses the shared soft one-shot master panel unchanged, giving the L13 family its own type that
 * only passes the constructor arguments through.
 */
package com.velrator.cg.components.timer.tau.l13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SoftOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Master GUI
 */
public class L13SoftOneShotMasterComposite extends SoftOneShotMasterComposite {

	/**
	 * @param parent
	 * @param style
	 */
	public L13SoftOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
