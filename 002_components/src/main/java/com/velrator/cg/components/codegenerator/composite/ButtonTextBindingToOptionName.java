/*
 * Sets a button's text to its option's name once, when constructed. Nothing listens for changes,
 * so disconnect merely drops both references, and it does nothing if either argument was null.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;

public class ButtonTextBindingToOptionName {

	protected Button button;

	protected IOption option;

	public ButtonTextBindingToOptionName(Button button, IOption option) {
		if (button == null || option == null) {
			return;
		}
		this.button = button;
		this.option = option;
		
		this.refreshText();
	}

	protected void refreshText() {
		this.button.setText(this.option.getName());
	}

	public void disconnect() {
		if (this.button == null || this.option == null) {
			return;
		}
		this.button = null;
		this.option = null;
	}

}
