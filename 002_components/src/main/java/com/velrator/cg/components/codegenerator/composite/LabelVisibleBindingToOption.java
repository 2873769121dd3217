/*
 * Shows an SWT label only when the given item is the active choice of its option and that option
 * is enabled. Both conditions are recomputed together on every selection or enable change of the
 * option, on the label's display thread via syncExec. Disposing the label, or calling disconnect,
 * unregisters the selection, enable and dispose listeners and clears the references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOption {

	protected Label label;
	protected IItem item;
	
	public LabelVisibleBindingToOption(Label label, IItem item) {
		if (null == label || null == item) {
			return;
		}
		
		this.label = label;
		this.item = item;
		
		refreshVisible();
		
		installListeners();		
	}

	protected void refreshVisible() {
		boolean itemSelected = item.getOption().isActive(item.getId());
		boolean optionEnabled = item.getOption().getEnabled();
		// Both conditions must hold: an active item in a disabled option stays hidden, and so does
		// an inactive item in an enabled one.
		label.setVisible(optionEnabled && itemSelected);	
	}

	public void disconnect() {
		// Makes disconnect idempotent, and a no-op for an object whose constructor saw a null
		// argument.
		if (null == label || null == item) {
			return;
		}
	
		unstallListeners();
		
		label=null;
		item=null;
	}
	
	private void installListeners() {		
		item.getOption().addSelectionListener(optionSelectionListener);	
		item.getOption().addEnableListener(optionEnableListener);	
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		item.getOption().removeSelectionListener(optionSelectionListener);	
		item.getOption().removeEnableListener(optionEnableListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshVisible() {
		// syncExec blocks the notifying thread until the refresh has run on the UI thread.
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
	
	private IOptionEnableListener optionEnableListener = new IOptionEnableListener() {
		
		@Override
		public void enableChanged(OptionEnableEvent event) {
			synRefreshVisible();	
			
		}
	};
}
