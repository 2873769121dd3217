/*
 * Renders the actual input of whichever item is currently selected in an option into an SWT label,
 * filling placeholders in the text the label had at construction. It listens to the option's
 * enable and selection changes and to the value calculator of every item in the option. A change
 * in any item, even an unselected one, therefore triggers a refresh. Each refresh runs on the
 * label's display thread via syncExec, re-reads the selection, and rebuilds the text from the
 * stored template. Disposing the label removes every listener it added.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculator;
import com.velrator.cg.components.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToOptionActualValue {

	protected Label label;
	protected IOption option;
	protected String labelText;

	public LabelTextBindingToOptionActualValue(Label label, IOption option) {
		if (null == label || null == option) {
			return;
		}

		this.label = label;

		// Captured before the first refresh so the placeholders remain available on every later
		// rebuild.
		labelText = label.getText();
		
		this.label.setForeground(this.label.getDisplay().getSystemColor(36));

		this.option = option;

		refreshText();

		installListeners();

	}

	public void disconnect() {
		if (null == label || null == option) {
			return;
		}

		unstallListeners();

		option = null;

		label = null;
	}

	@SuppressWarnings("unchecked")
	private void installListeners() {
		option.addEnableListener(optionEnalbeListener);
		option.addSelectionListener(optionSelectionListener);
		
		// One shared listener instance is added to each item's calculator; items without a
		// calculator adapter are skipped.
		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (null != calculator) {
				calculator.addItemValueCalculatorListener(valueCalculatorListener);
			}
		}

		label.addDisposeListener(disposeListener);

	}

	@SuppressWarnings("unchecked")
	private void unstallListeners() {
		option.removeEnableListener(optionEnalbeListener);
		option.removeSelectionListener(optionSelectionListener);
		
		// Removal walks the item list again with the same shared listener, mirroring
		// installListeners.
		for (IItem item : option.getItems()) {
			IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
			if (null != calculator) {
				calculator.removeItemValueCalculatorListener(valueCalculatorListener);
			}
		}

		label.removeDisposeListener(disposeListener);
	}

	protected void refreshText() {

		// The selection is read fresh on each refresh, so after a selection change the label
		// switches to the new item's calculator. The option must have a selection here.
		IItem activeItem = option.getSelection();
		
		label.setEnabled(option.getEnabled());
		
		IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
		if (null != calculator) {
			// Both "xxx" and "{Actual}" get the actual input. Error placeholders are filled only
			// while the calculator reports an error: with an input of "5" and an error text "E",
			// the template "{Actual} ({Error})" becomes "5 (E)". Without an error it stays "5
			// ({Error})".
			String text = labelText.replace("xxx", calculator.getActualInput());
			
			text = text.replace("{Actual}", calculator.getActualInput());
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

	private void synRefreshDecoration() {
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

	private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {

		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshDecoration();

		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshDecoration();
			
		}
	};
	
	/**
	 * Shared by every item's calculator, so any item's input change leads to the same full
	 * refresh.
	 */
	private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {
		
		@Override
		public void actualInputChanged(ItemValueCalculatorEvent event) {
			synRefreshDecoration();			
			
		}
	};
}
