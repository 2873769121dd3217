/*
 * Enables a label only while its item is active in the owning option. The state is rechecked on
 * each option selection event through syncExec, and the binding disconnects when the label is
 * disposed.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * This class is used to bind a label to an item of CG.
 */

public class LabelEnableBindingToItemSelection {

	protected Label label;
	protected IItem item;
	
	public LabelEnableBindingToItemSelection(Label label,IItem item) {
		if(label==null
				|| item==null){
			return;
		}
		this.label=label;
		this.item=item;
		refreshEnable();
		installListeners();
	}
	
	protected void refreshEnable(){
		// Example: if isActive returns true for item a's id and false for b's, a's label is
		// enabled and b's is disabled until the next selection event.
		this.label.setEnabled(item.getOption().isActive(item.getId()));
	}
	
	public void disconnect(){
		if(label==null
				|| item==null){
			return;
		}
		unstallListeners();
		this.label=null;
		this.item=null;
	}
	
	private void installListeners(){
		// unstallListeners calls getOption again, so it must return the same option for the
		// removal to match this registration.
		item.getOption().addSelectionListener(optionSelectionListener);
		label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		item.getOption().removeSelectionListener(optionSelectionListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshEnable(){
		this.label.getDisplay().syncExec(new Runnable(){
			public void run() {
				refreshEnable();
			}
		});
	}
	
	private DisposeListener disposeListener=new DisposeListener() {
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private IOptionSelectionListener optionSelectionListener=new IOptionSelectionListener(){
		// Any selection change triggers a recheck, whichever item became selected.
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshEnable();
		}
	};
}
