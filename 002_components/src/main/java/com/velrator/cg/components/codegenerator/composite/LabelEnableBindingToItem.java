/*
 * Keeps a label enabled exactly when an item is enabled. The state is applied at construction and
 * again on each item enable event through syncExec, and the binding unhooks itself when the label
 * is disposed.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemEnableListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelEnableBindingToItem {
	protected Label label;
	protected IItem item;
	
	protected IItemEnableListener enableListener;
	protected DisposeListener disposeListener;
	
	public LabelEnableBindingToItem(Label label,IItem item){
		if(label==null
				|| item==null){
			return;
		}
		this.label=label;
		this.item=item;
		refreshText();
		installListeners();
	}
	
	private void synRefreshText(){
		// Runs refreshText on the label's display thread and blocks until it completes.
		this.label.getDisplay().syncExec(()->{refreshText();});
	}
	
	protected void refreshText(){
		// Despite the method name, this sets the label's enabled state, not its text.
		this.label.setEnabled(item.getEnabled());
	}
	
	private void installListeners(){
		// The lambdas are stored in fields so unstallListeners removes the very same instances
		// that were added here.
		this.enableListener=(event)->{synRefreshText();};
		this.item.addEnableListener(enableListener);
		this.disposeListener=(event)->{disconnect();};
		this.label.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		this.item.removeEnableListener(enableListener);
		this.label.removeDisposeListener(disposeListener);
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
}
