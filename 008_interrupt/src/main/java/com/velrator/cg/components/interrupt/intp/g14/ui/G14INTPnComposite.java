/*
 * SWT settings panel for one G14 external interrupt channel: it replaces the #n marker in the
 * group heading with the LEVEL1 channel, then runs the inherited UI setup.
 */
package com.velrator.cg.components.interrupt.intp.g14.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

public class G14INTPnComposite extends INTPnComposite {

	public G14INTPnComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		String irqNo = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		// A heading with #n and channel 5 gets 5 in its place, so grpIntpnSetting must already
		// exist when this runs.
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo));
		super.initializeUI();
	}
}
