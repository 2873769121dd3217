/*
 * Keeps a label's enabled state in step with an option's enabled state. It is set once on
 * construction and re-applied through the display's syncExec on each option enable event.
 * Disposing the label runs disconnect, which removes both listeners and clears the fields so that
 * repeated calls do nothing.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToOptionEnable {
	protected Label label;
	protected IOption option;
	
	/**
	 * LabelBindingOption creates this next to its text binding; null arguments leave it inert.
	 */
	public LabelEnableBindingToOptionEnable(Label label, IOption option) {
		if(label==null
				|| option==null){
			return;
		}
		this.label=label;
		this.option=option;
		refreshEnable();
		installListeners();
	}
	
	protected void refreshEnable(){
		this.label.setEnabled(option.getEnabled());
	}

	public void disconnect() {
		if(label==null
				|| option==null){
			return;
		}
		// Listeners are removed while option and label are still set, since unstallListeners needs
		// both.
		unstallListeners();
		this.label=null;
		this.option=null;
	}
	
	private void installListeners(){
		option.addEnableListener(optionEnableListener);
		label.addDisposeListener(disposeListener);
	}

	private void unstallListeners(){
		option.removeEnableListener(optionEnableListener);
		label.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshEnable(){
		// The thread firing the enable event waits until the label is updated on the UI thread.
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

	private IOptionEnableListener optionEnableListener=new IOptionEnableListener(){
		public void enableChanged(OptionEnableEvent event) {
			synRefreshEnable();
		}
	};
}
