/*
 * Shows the name of the option's currently selected item inside an SWT label, putting it in place
 * of "xxx" in the text the label had at construction. Every selection change on the option
 * re-renders the label on the display thread. Disposing the label unregisters the selection and
 * dispose listeners.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToItemName {

	protected Label label;
	protected IOption option;
	protected String labelText;
	
	public LabelTextBindingToItemName(Label label, IOption option) {
		if (null == label || null == option) {
			return;
		}
		
		this.label = label;
		this.option = option;
		
		// Kept as the template so each refresh starts from the original text; replacing into the
		// live text would lose "xxx" after the first update.
		labelText = label.getText();
		
		refreshText();
		
		installListeners();
		
	}
	
	protected void refreshText() {		
		String activeItemName = option.getSelection().getName();
		// For a template "Using xxx" and a selected item named "Fast", the label reads "Using
		// Fast". The option must have a selection with a non-null name.
		label.setText(labelText.replace("xxx", activeItemName));
	}
	
	public void disconnect() {
		if (null == label || null == option) {
			return;
		}
	
		unstallListeners();
		
		label=null;
		option=null;		
		
	}
	
	private void installListeners() {		
		option.addSelectionListener(optionSelectionListener);
		
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeSelectionListener(optionSelectionListener);
		
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshVisible() {
		label.getDisplay().syncExec(new Runnable(){
			@Override
			public void run() {
				refreshText();
				
			}});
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
			synRefreshVisible();	
			
		}
	};
	
}
