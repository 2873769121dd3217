/*
 * Shows a button only while its option is enabled and hides it otherwise. Visibility is applied at
 * construction and reapplied on the display thread on each option enable event. The button's
 * dispose event calls disconnect, which removes both listeners and drops the references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonVisibleBindingToOptionEnable {

	protected Button button;

	protected IOption option;

	public ButtonVisibleBindingToOptionEnable(Button button, IOption option) {
		if (button == null || option == null) {
			return;
		}
		this.button = button;
		this.option = option;
		
		this.refreshVisible();
		this.installListeners();
	}

	/**
	 * Unlike the enable bindings, a disabled option hides the button rather than greying it out.
	 */
	protected void refreshVisible() {
		boolean optionEnabled = this.option.getEnabled();
		this.button.setVisible(optionEnabled);
	}

	/**
	 * Does nothing when a constructor argument was null or after an earlier disconnect.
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

	/**
	 * syncExec blocks the notifying thread until the display thread has applied the visibility.
	 */
	private void synRefreshVisible() {
		this.button.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshVisible();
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
			synRefreshVisible();
		}
	};

}
