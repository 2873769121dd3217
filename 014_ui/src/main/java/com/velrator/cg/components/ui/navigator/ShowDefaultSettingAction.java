/*
 * Context-menu action that resets one configuration to its default settings.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.ui.Messages;
import com.velrator.cg.components.ui.SWUIUtility;

import org.eclipse.jface.action.Action;

public class ShowDefaultSettingAction extends Action {

	/**
	 * Captured when the menu is built, so run acts on the configuration that was selected at that
	 * time.
	 */
	private IConfiguration configuration;
	
	public ShowDefaultSettingAction(IConfiguration configuration) {
		setText(Messages.action_show_default);
		setImageDescriptor(SWUIUtility.getImageDescriptor("resources/icons/Icons_ShowDefaultSetting.png"));
		this.configuration = configuration;
	}
	
	@Override
	public void run() {
		configuration.reset();
	}
}
