/*
 * Renders an item's current input, and any error details, into an SWT label by filling
 * placeholders in the label's original text. The text present at construction is kept as a
 * template, and every refresh rebuilds the label text from it, so the placeholders survive
 * repeated updates. The label's enabled state follows the item's option. Refreshes are triggered
 * by the option's enable changes and by the item's value-calculator notifications, each run on the
 * display thread through syncExec. Disposing the label removes all three listeners.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToItemActualValue {

	protected Label label;
	protected IItem item;
	/**
	 * Template captured once from the label; refreshText reads it but never overwrites it.
	 */
	protected String labelText;

	public LabelTextBindingToItemActualValue(Label label, IItem item) {
		if (null == label || null == item) {
			return;
		}

		this.label = label;
		
		labelText = label.getText();
		
		// A fixed system color is applied once at bind time; later refreshes do not change it.
		this.label.setForeground(this.label.getDisplay().getSystemColor(36));
		
		this.item = item;

		refreshText();

		installListeners();
	}

	protected void refreshText() {
		
		label.setEnabled(item.getOption().getEnabled());
		
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		// Without a calculator adapter only the enabled state changes, and the label keeps its
		// earlier text.
		if (null != calculator) {
			// Both "xxx" and "{Actual}" receive the actual input. For a template "Input: {Actual}"
			// and an input of "12", the label shows "Input: 12". String.replace rejects a null
			// replacement, so the input must be non-null.
			String text = labelText.replace("xxx", calculator.getActualInput());
			
			text = text.replace("{Actual}", calculator.getActualInput());
			// Error placeholders are replaced only when the calculator reports an error. Otherwise
			// "{Error}", "{Roof}" and "{Bottom}" stay in the text literally, and likewise "{Roof}"
			// or "{Bottom}" when that part is absent.
			if(calculator.hasError()){
				text = text.replace("{Error}", calculator.getError());
				if(calculator.hasErrorRoof()){
					text = text.replace("{Roof}", calculator.getErrorRoof());
				}
				if(calculator.hasErrorBottom()){
					text = text.replace("{Bottom}", calculator.getErrorBottom());
				}
			}

			label.setText(text);
		}		
	}
	
	private void installListeners() {
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			calculator.addItemValueCalculatorListener(valueCalculatorListener);
		}
		
		item.getOption().addEnableListener(optionEnableListener);

		label.addDisposeListener(disposeListener);

	}

	private void unstallListeners() {
		IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			calculator.removeItemValueCalculatorListener(valueCalculatorListener);
		}
		
		item.getOption().removeEnableListener(optionEnableListener);

		label.removeDisposeListener(disposeListener);
	}

	public void disconnect() {
		if (null == label || null == item) {
			return;
		}

		unstallListeners();

		label = null;
		item = null;
	}

	private void synRefreshText() {
		label.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
				refreshText();

			}
		});
	}

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();

		}
	};

	/**
	 * Enable changes must trigger a refresh because refreshText also mirrors the option's enabled
	 * state onto the label.
	 */
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {

		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshText();

		}
	};

	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshText();			
			
		}
	};
	
}
