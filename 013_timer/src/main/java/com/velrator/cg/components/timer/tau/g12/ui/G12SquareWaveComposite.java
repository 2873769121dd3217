/*
 * G12 square-wave panel that reuses SquareWaveComposite unchanged, forwarding only the parent and
 * style.
 */
package com.velrator.cg.components.timer.tau.g12.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SquareWaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G12SquareWaveComposite extends SquareWaveComposite {

	public G12SquareWaveComposite(Composite parent, int style) {		
		super(parent, style);
	}
}
