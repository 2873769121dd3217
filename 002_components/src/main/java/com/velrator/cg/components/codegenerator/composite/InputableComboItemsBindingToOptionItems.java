/*
 * Ties an editable combo to one item of an option. The drop-down list shows the inputs of the
 * option's other enabled items, the text shows this item's input, and typing writes back into the
 * item. indexToItemMap and itemToIndexMap record which item id sits at each list position. Item
 * input and option selection events reset the text, item enable events rebuild the list, all on
 * the UI thread through syncExec, and disposing the combo removes every listener.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemEnableListener;
import com.velrator.cg.components.codegenerator.setting.IItemInputListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemEnableEvent;
import com.velrator.cg.components.codegenerator.setting.ItemInputEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Combo;

public class InputableComboItemsBindingToOptionItems {
	protected Combo combo;
	protected IDynamicItem item;
	protected IOption option;

	/**
	 * List position i holds the input of the item whose id is indexToItemMap.get(i);
	 * itemToIndexMap is the reverse lookup from id to position.
	 */
	protected List<String> indexToItemMap=new ArrayList<String>();
	protected Map<String, Integer> itemToIndexMap=new HashMap<String, Integer>();
	/**
	 * True while setItems runs, so modifyListener does not copy the interim text into the item.
	 */
	private boolean maksModifyedEvent;
	
	public InputableComboItemsBindingToOptionItems(Combo combo,IOption option,IDynamicItem item){
		if(combo==null
		|| option==null
		|| item==null){
			return;
		}
		this.combo=combo;
		this.item=item;
		this.option=option;
		// The list is filled before the text is set, because refreshItems keeps whatever text the
		// combo already holds.
		refreshItems();
		refreshText(this.item.getInput());
		installListeners();
	}
	
	public void disconnect(){
		if(combo==null
				|| option==null
				|| item==null){
			return;
		}
		unstallListeners();
		this.combo=null;
		this.item=null;
		this.option=null;
		this.indexToItemMap=null;
		this.itemToIndexMap=null;
	}
	
	/**
	 * Example: items A (enabled), B (this item), C (disabled) and D (enabled) give the list [A
	 * input, D input], indexToItemMap [A, D] and itemToIndexMap {A=0, D=1}.
	 */
	protected void refreshItems(){
		indexToItemMap.clear();
		itemToIndexMap.clear();
		ArrayList<String> items=new ArrayList<String>();
		for(IItem i:option.getItems()){
			if(canAddedToCombo(i)==false){
				continue;
			}
			indexToItemMap.add(i.getId());
			items.add(i.getInput());
			itemToIndexMap.put(i.getId(), indexToItemMap.size()-1);
		}
		// setItems can change the text, so the text is saved here and put back afterwards.
		String input=combo.getText();
		try{
			maksModifyedEvent=true;
			combo.setItems(items.toArray(new String[0]));
		}finally{
			// The flag is lowered before setText, so the restore is not masked from
			// modifyListener.
			maksModifyedEvent=false;
			combo.setText(input);
		}
	}
	
	private boolean canAddedToCombo(IItem item) {
		if(item.getEnabled()==false){
			return false;
		}
		// Comparing with the bound item keeps the combo from offering the item as a choice for
		// itself.
		if(this.item.equals(item)){
			return false;
		}
		return true;
	}

	protected void refreshText(String input){
		// The text is set only when it differs, so the combo never rewrites text it already shows.
		if(combo.getText().equals(input)==false){
			combo.setText(input);
		}
	}
	
	private void installListeners(){
		this.item.addInputListener(inputListener);
		option.addSelectionListener(optionSelectionListener);
		// Enable listeners go on the items present now; the same getItems list is walked again to
		// remove them.
		for(IItem i:option.getItems()){
			i.addEnableListener(itemEnableListener);
		}
		combo.addModifyListener(modifyListener);
		combo.addDisposeListener(disposeListener);
	}
	
	private void unstallListeners(){
		this.item.removeInputListener(inputListener);
		option.removeSelectionListener(optionSelectionListener);
		for(IItem i:option.getItems()){
			i.removeEnableListener(itemEnableListener);
		}
		combo.removeModifyListener(modifyListener);
		combo.removeDisposeListener(disposeListener);
	}
	
	private DisposeListener disposeListener=new DisposeListener() {
		
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};
	
	private ModifyListener modifyListener=new ModifyListener() {
		
		public void modifyText(ModifyEvent e) {
			if(maksModifyedEvent){
				return;
			}
			// Every user edit goes into the item. If the item reports the change back, refreshText
			// finds the text equal and leaves it alone.
			item.setInput(combo.getText());
		}
	};
	
	private void synRefreshText(final String input){
		this.combo.getDisplay().syncExec(new Runnable(){
				public void run() {
					refreshText(input);
					
				}
			});
	}
	
	private void synRefreshItems(){
		this.combo.getDisplay().syncExec(new Runnable(){

			public void run() {
				refreshItems();
			}
		});
	}
	
	private IOptionSelectionListener optionSelectionListener=new IOptionSelectionListener(){

		public void selectionChanged(OptionSelectionEvent event) {
			IItem selection=event.getOption().getSelection();
			// The combo shows the input of the selected item here, matching the item list, which
			// is built from item inputs.
			synRefreshText(selection.getInput());
		}
	};
	
	private IItemInputListener inputListener=new IItemInputListener(){

		public void inputChanged(ItemInputEvent event) {
			synRefreshText(event.getItem().getInput());
		}
	};
	
	private IItemEnableListener itemEnableListener=
						new IItemEnableListener(){
							public void enableChanged(ItemEnableEvent event) {
								// An enable change on any item rebuilds the whole list, not just
								// that entry.
								synRefreshItems();
							}
	};
}
