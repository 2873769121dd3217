/*
 * G12 TAU panel that reuses TAUComposite as is, forwarding only the parent and style.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.TAUComposite;

import org.eclipse.swt.widgets.Composite;

public class G12TAUComposite extends TAUComposite {

	public G12TAUComposite(Composite parent, int style) {
		super(parent, style);
	}

}
