package com.velrator.cg.components.interrupt.intp.l13.ui;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.interrupt.intp.ip1.ui.INTPnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * L13 panel for one INTPn channel; the group title is filled in with the channel number.
 */
public class L13INTPnComposite extends INTPnComposite {


	/**
	 * Public constructor.
	 *
	 * @param parent - The parent composite.
	 * @param style the SWT style of the composite.
	 */
	public L13INTPnComposite(Composite parent, int style) {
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
		// Must run after the replacement so the base UI setup sees the final title.
		super.initializeUI();
	}

}
