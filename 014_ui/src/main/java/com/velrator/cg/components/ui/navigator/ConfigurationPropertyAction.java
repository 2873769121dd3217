/*
 * Builds a navigator action labelled Property that shows the property-view icon loaded from this
 * plug-in's bundle.
 */
package com.velrator.cg.components.ui.navigator;

import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.ui.SWUIUtility;

import org.eclipse.jface.action.Action;

public class ConfigurationPropertyAction extends Action {

	public ConfigurationPropertyAction(IConfiguration configuration) {
		setText("Property");
		setImageDescriptor(SWUIUtility.getImageDescriptor("resources/icons/Icons_PropertyView.png"));
	}
	
	@Override
	public void run() {
		
	}
}
