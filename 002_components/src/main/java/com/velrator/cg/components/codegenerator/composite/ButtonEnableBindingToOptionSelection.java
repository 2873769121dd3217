/*
 * Ties a button to one item of an option: the button is enabled only while that item is active in
 * its option, and clicking it switches the option's selection to another item. The state is set at
 * construction and re-evaluated on the display thread whenever the option's selection changes.
 * Disposing the button disconnects everything.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;

public class ButtonEnableBindingToOptionSelection {

	protected Button button;

	protected IItem item;

	public ButtonEnableBindingToOptionSelection(Button button, IItem item) {
		if (button == null || item == null) {
			return;
		}
		this.button = button;
		this.item = item;

		this.refreshEnable();
		this.installListeners();
	}

	public void disconnect() {
		if (this.button == null || this.item == null) {
			return;
		}
		this.unstallListeners();
		this.button = null;
		this.item = null;
	}

	protected void refreshEnable() {
		// Asks the option whether this item's id is active; re-read on every selection event, so
		// nothing is cached here.
		this.button.setEnabled(this.item.getOption().isActive(this.item.getId()));
	}

	private void installListeners() {
		this.item.getOption().addSelectionListener(this.optionSelectionListener);
		this.button.addSelectionListener(this.buttonSelectionlistener);
		this.button.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		this.item.getOption().removeSelectionListener(this.optionSelectionListener);
		this.button.removeSelectionListener(this.buttonSelectionlistener);
		this.button.removeDisposeListener(this.disposeListener);
	}

	private SelectionListener buttonSelectionlistener = new SelectionListener() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Selects the first item in the option's list that is not this one. Example: with
			// items [A, B, C] and the button bound to A, a click selects B. If A is the only item,
			// nothing changes.
			IOption option = item.getOption();
			for (IItem tempItem : option.getItems()) {
				if (tempItem != item) {
					option.setSelection(tempItem.getId());
					break;
				}
			}
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};

	private void synRefreshEnable() {
		// Returns quietly if disconnect has already cleared the button.
		if (this.button == null) {
			return;
		}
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

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	};

}
