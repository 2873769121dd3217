/*
 * Subclasses SoftOneShotMasterComposite as the TAU L12 soft one-shot master panel, forwarding
 * parent and style unchanged.
 */
package com.velrator.cg.components.timer.tau.l12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SoftOneShotMasterComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TAU L12 SoftOneShotMaster composite
 */

public class L12SoftOneShotMasterComposite extends SoftOneShotMasterComposite {
	public L12SoftOneShotMasterComposite(Composite parent, int style) {
		super(parent, style);
	}
}
