/*
 * Mirrors an option's enabled flag onto a button's enabled state. The current flag is applied at
 * construction. Later changes arrive through an option enable listener and are applied on the
 * display thread. The button's dispose event triggers disconnect, so the option stops notifying a
 * disposed widget.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToOptionEnable {

	protected Button button;

	protected IOption option;

	public ButtonEnableBindingToOptionEnable(Button button, IOption option) {
		if (button == null || option == null) {
			return;
		}
		this.button = button;
		this.option = option;
		
		this.refreshEnable();
		this.installListeners();
	}

	protected void refreshEnable() {
		this.button.setEnabled(this.option.getEnabled());
	}

	/**
	 * A binding created with a null button or option never stored them, so this returns at once.
	 * Otherwise listeners are removed before the fields are cleared, because removal needs both
	 * objects.
	 */
	public void disconnect() {
		if (this.button == null || this.option == null) {
			return;
		}
		this.unstallListeners();
		this.button = null;
		this.option = null;
	}

	private void installListeners() {
		this.option.addEnableListener(this.optionEnableListener);
		this.button.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		this.option.removeEnableListener(this.optionEnableListener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	private void synRefreshEnable() {
		this.button.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshEnable();
			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {
		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshEnable();
		}
	};

}
