/*
 * Keeps a button's enabled state in step with an item: the button is enabled only while both the
 * item and its option are enabled. The constructor applies the current state and subscribes to
 * enable events from the item and from the option. Each event re-evaluates the state on the
 * button's display thread. Disposing the button, or calling disconnect, unsubscribes and drops
 * both references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.ItemEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToItemEnable {

	protected Button button;

	protected IItem item;

	public ButtonEnableBindingToItemEnable(Button button, IItem item) {
		if (button == null || item == null) {
			return;
		}
		this.button = button;
		this.item = item;

		this.refreshEnable();
		this.installListeners();
	}

	protected void refreshEnable() {
		// Example: an enabled item whose option is disabled gives false, so the button is greyed
		// out.
		this.button.setEnabled(this.item.getEnabled() && this.item.getOption().getEnabled());
	}

	/**
	 * Returns at once when the constructor got a null argument or after an earlier disconnect, so
	 * calling it twice does nothing.
	 */
	public void disconnect() {
		if (this.button == null || this.item == null) {
			return;
		}
		this.unstallListeners();
		this.button = null;
		this.item = null;
	}

	private void installListeners() {
		this.item.addEnableListener(this.itemEnableListener);
		this.item.getOption().addEnableListener(this.optionEnableListener);
		this.button.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		this.item.removeEnableListener(this.itemEnableListener);
		this.item.getOption().removeEnableListener(this.optionEnableListener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	/**
	 * Enable events may arrive on any thread; syncExec runs the refresh on the display thread and
	 * blocks the caller until it finishes.
	 */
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

	private IItemEnableListener itemEnableListener = new IItemEnableListener() {
		@Override
		public void enableChanged(ItemEnableEvent event) {
			synRefreshEnable();
		}
	};

}
