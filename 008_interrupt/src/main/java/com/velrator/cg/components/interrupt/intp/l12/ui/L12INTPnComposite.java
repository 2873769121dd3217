package com.velrator.cg.components.interrupt.intp.l12.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Settings panel for one INTPn channel; the group title is filled in with this channel's number
 * before the shared layout runs.
 */
public class L12INTPnComposite extends INTPnComposite {


	/**
	 * Public constructor.
	 *
	 * @param parent - The parent composite.
	 * @param style the SWT style of the composite.
	 */
	public L12INTPnComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.cg.components.codegenerator.composite.AbstractComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		String irqNo = getAllocatable().getChannel(ChannelLevel.LEVEL1);
		// Replace #n to interrupt channel number
		grpIntpnSetting.setText(grpIntpnSetting.getText().replace("#n", irqNo)); //$NON-NLS-1$
		// Runs after the title replacement, so the base class builds its UI with "#n" already
		// replaced by the channel number.
		super.initializeUI();
	}
	
}
