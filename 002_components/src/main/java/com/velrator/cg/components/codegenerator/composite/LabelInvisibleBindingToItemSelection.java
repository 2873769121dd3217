/*
 * Keeps an SWT label hidden while the given item is the active choice of its option, and visible
 * otherwise. The constructor sets the starting visibility, then subscribes to the option's
 * selection changes and to the label's disposal. Each selection change re-evaluates visibility on
 * the label's display thread. Disposing the label, or calling disconnect, removes both listeners
 * and clears the references.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelInvisibleBindingToItemSelection {

	protected Label label;
	protected IItem item;
	
	public LabelInvisibleBindingToItemSelection(Label label, IItem item) {
		// A null argument leaves the object unbound: no listeners are added, and disconnect later
		// does nothing.
		if (null == label || null == item) {
			return;
		}
		
		this.label = label;
		this.item = item;
		
		refreshVisible();
		
		installListeners();		
	}

	protected void refreshVisible() {
		label.setVisible(!item.getOption().isActive(item.getId()));	
	}

	public void disconnect() {
		// The first call clears both fields, so repeated calls return here harmlessly.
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
		// syncExec runs the refresh on the UI thread and blocks the notifying thread until it
		// finishes, so the widget is only touched on its own thread.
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
