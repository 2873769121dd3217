/*
 * Shows a Combo only while its option is enabled and hides it otherwise. The constructor applies
 * the state once, then listens for option enable changes, and each change re-applies it on the
 * combo's display thread through syncExec. Disposing the combo triggers disconnect, which removes
 * both listeners and clears the fields.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

public class DynamicComboVisibleBindingOptionEnable {
	protected Combo combo;
	protected IOption option;

	public DynamicComboVisibleBindingOptionEnable(Combo combo, IOption option) {
		if (combo != null && option != null) {
			this.combo = combo;
			this.option = option;

			refreshVisible();
			installListeners();
		}
	}

	/**
	 * Visibility follows the option's enabled flag, not the items' flags, so a disabled option
	 * hides the whole combo.
	 */
	protected void refreshVisible() {
		this.combo.setVisible(this.option.getEnabled());
	}

	/**
	 * With both fields cleared, a later call, for example from the dispose listener, stops at the
	 * guard.
	 */
	public void disconnect() {
		if (this.combo == null || this.option == null) {
			return;
		}

		unstallListeners();
		this.combo = null;
		this.option = null;
	}

	private void installListeners() {
		this.option.addEnableListener(this.optionEnableListener);
		this.combo.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		this.option.removeEnableListener(this.optionEnableListener);
		this.combo.removeDisposeListener(this.disposeListener);
	}

	/**
	 * syncExec holds the notifying thread until setVisible has run on the UI thread.
	 */
	private void synRefreshVisible() {
		this.combo.getDisplay().syncExec(new Runnable() {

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
			DynamicComboVisibleBindingOptionEnable.this.synRefreshVisible();
		}
	};

}
