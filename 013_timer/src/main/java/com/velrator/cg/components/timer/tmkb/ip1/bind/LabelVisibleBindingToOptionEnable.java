package com.velrator.cg.components.timer.tmkb.ip1.bind;

import com.velrator.cg.components.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * Shows or hides the label by the option's enabled state instead of enabling or disabling it.
 */
public class LabelVisibleBindingToOptionEnable extends LabelEnableBindingToOptionEnable {
	
	public LabelVisibleBindingToOptionEnable(Label label, IOption option) {
		super(label, option);
	}
	
	@Override
	protected void refreshEnable() {
		label.setVisible(option.getEnabled());
	}
}
