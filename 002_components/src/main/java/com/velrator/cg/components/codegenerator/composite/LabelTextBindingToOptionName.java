/*
 * Writes an option's name into an SWT label once, at construction. No listeners are registered, so
 * later name changes are not reflected, and disconnect only drops the references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToOptionName {

	protected Label label;
	protected IOption option;
	
	public LabelTextBindingToOptionName(Label label, IOption option) {
		if (null == label || null == option) {
			return;
		}
		
		this.label = label;
		this.option = option;
		
		refreshText();
		
	}
	
	protected void refreshText() {
		label.setText(option.getName());
	}
	
	public void disconnect() {
		if (null == label || null == option) {
			return;
		}
		
		label=null;
		option=null;
	}
	
	
}
