/*
 * Keeps a Combo's enabled state equal to its option's enabled flag. The constructor copies the
 * flag once, then listens for option enable changes, and each change re-applies the flag on the
 * combo's display thread through syncExec. Disposing the combo calls disconnect, which removes
 * both listeners and clears the fields.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

public class DynamicComboEnableBindingOptionEnable {
	protected Combo combo;
	protected IOption option;

	public DynamicComboEnableBindingOptionEnable(Combo combo, IOption option) {
		if (combo != null && option != null) {
			this.combo = combo;
			this.option = option;

			refreshEnable();
			installListeners();
		}
	}

	protected void refreshEnable() {
		this.combo.setEnabled(this.option.getEnabled());
	}

	/**
	 * Clearing both fields makes a second call, such as one from the dispose listener after an
	 * explicit disconnect, return at the guard.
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
	 * syncExec blocks the notifying thread until setEnabled has run on the UI thread.
	 */
	private void synRefreshEnable() {
		this.combo.getDisplay().syncExec(new Runnable() {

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
			DynamicComboEnableBindingOptionEnable.this.synRefreshEnable();
		}
	};

}
