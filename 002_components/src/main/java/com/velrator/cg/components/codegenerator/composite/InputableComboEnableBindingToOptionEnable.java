/*
 * Keeps a combo's enabled state equal to an option's enabled state. The constructor applies it
 * once and registers an enable listener, whose events re-apply it on the UI thread through
 * syncExec. Disposing the combo runs disconnect, which removes both listeners and clears the
 * fields.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionEnableListener;
import com.velrator.cg.components.codegenerator.setting.OptionEnableEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Combo;

public class InputableComboEnableBindingToOptionEnable {
	protected Combo combo;
	protected IDynamicItem item;
	protected IOption option;
	
	/**
	 * Any null argument leaves the binding unconnected, and disconnect then returns at once.
	 */
	public InputableComboEnableBindingToOptionEnable(Combo combo,IOption option,IDynamicItem item){
		if(combo==null
				|| option==null
				|| item==null){
			return;
		}
		this.combo=combo;
		this.item=item;
		this.option=option;
		refreshEnable();
		installListeners();
	}
	
	protected void refreshEnable(){
		this.combo.setEnabled(option.getEnabled());
	}
	
	public void disconnect(){
		if(combo==null
				|| option==null
				|| item==null){
			return;
		}
		// Listeners come off before the fields are cleared, because unstallListeners reads option
		// and combo.
		unstallListeners();
		this.combo=null;
		this.item=null;
		this.option=null;
	}
	
	private void installListeners(){
		option.addEnableListener(optionEnableListener);
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		option.removeEnableListener(optionEnableListener);
		combo.removeDisposeListener(disposeListener);
	}
	
	private void synRefreshEnable(){
		// The calling thread waits until refreshEnable has run on the combo's display thread.
		this.combo.getDisplay().syncExec(new Runnable(){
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
