/*
 * G13 square wave composite that forwards parent and style to SquareWaveComposite and adds no
 * behaviour.
 */
package com.velrator.cg.components.timer.tau.g13.ui;

import com.velrator.cg.components.timer.tau.ip1.ui.SquareWaveComposite;

import org.eclipse.swt.widgets.Composite;

public class G13SquareWaveComposite extends SquareWaveComposite {

	public G13SquareWaveComposite(Composite parent, int style) {
		super(parent, style);
	}
}
