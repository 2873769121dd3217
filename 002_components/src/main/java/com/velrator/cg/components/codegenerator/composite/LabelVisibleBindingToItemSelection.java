/*
 * Shows an SWT label only while the given item is the active choice of its option. Visibility is
 * computed at construction and recomputed on each selection change of the item's option, with the
 * refresh moved to the label's display thread through syncExec. When the label is disposed, or
 * disconnect is called, the selection and dispose listeners are removed and the references
 * cleared.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToItemSelection {

	protected Label label;
	protected IItem item;
	
	public LabelVisibleBindingToItemSelection(Label label, IItem item) {
		if (null == label || null == item) {
			return;
		}
		
		this.label = label;
		this.item = item;
		
		refreshVisible();
		
		installListeners();		
	}

	protected void refreshVisible() {
		// Visible exactly when the option reports this item's id as active.
		label.setVisible(item.getOption().isActive(item.getId()));	
	}

	public void disconnect() {
		// Returns early if construction was skipped or disconnect already ran.
		if (null == label || null == item) {
			return;
		}
	
		unstallListeners();
		
		label=null;
		item=null;
	}
	
	private void installListeners() {		
		item.getOption().addSelectionListener(optionSelectionListener);	
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		item.getOption().removeSelectionListener(optionSelectionListener);	
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshVisible() {
		label.getDisplay().syncExec(new Runnable(){
			@Override
			public void run() {
				refreshVisible();
				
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
