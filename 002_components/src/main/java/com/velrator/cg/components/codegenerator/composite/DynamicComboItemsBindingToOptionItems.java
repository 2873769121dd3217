/*
 * Fills a Combo with the input text of the option's enabled items and keeps the combo and the
 * option's selection in step in both directions. A pick in the combo is turned into an item id
 * through indexToItemMap and written to the option. A change to the option's selection, or to any
 * item's enable flag or input, rebuilds the list on the display thread. The two maps translate
 * between combo positions and item ids and are rebuilt together on every refresh.
 */
package com.velrator.cg.components.codegenerator.composite;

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
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public class DynamicComboItemsBindingToOptionItems {
	protected Combo combo;
	protected IOption option;

	/**
	 * Maps a combo position to an item id, and after each refresh it has one entry per combo
	 * entry.
	 */
	protected List<String> indexToItemMap = new ArrayList<>();
	/**
	 * Maps an item id to its combo position, the reverse of indexToItemMap.
	 */
	protected Map<String, Integer> itemToIndexMap = new HashMap<>();

	public DynamicComboItemsBindingToOptionItems(Combo combo, IOption option) {
		if (combo != null && option != null) {
			this.combo = combo;
			this.option = option;

			refreshItems();
			installListeners();
		}
	}

	/**
	 * Also drops both maps; with combo and option null, a second call returns at the guard.
	 */
	public void disconnect() {
		if (this.combo == null || this.option == null) {
			return;
		}

		unstallListeners();
		this.combo = null;
		this.option = null;
		this.indexToItemMap = null;
		this.itemToIndexMap = null;
	}

	/**
	 * A disabled selected item goes first so the combo can still show the current choice. For
	 * example, items A (enabled), B (disabled, selected) and C (enabled) give the entries B, A, C,
	 * with B selected at index 0.
	 */
	protected void refreshItems() {
		this.indexToItemMap.clear();
		this.itemToIndexMap.clear();
		ArrayList<String> items = new ArrayList<>();

		IItem activeItem = this.option.getSelection();

		if (!activeItem.getEnabled()) {
			this.indexToItemMap.add(activeItem.getId());
			items.add(activeItem.getInput());

			this.itemToIndexMap.put(activeItem.getId(),
					indexToItemMap.size() - 1);
		}

		for (IItem item : this.option.getItems()) {
			if (item.getEnabled()) {
				this.indexToItemMap.add(item.getId());
				items.add(item.getInput());

				this.itemToIndexMap.put(item.getId(),
						indexToItemMap.size() - 1);
			}
		}

		// The new list replaces every entry before select runs, so the combo's indices match the
		// maps.
		this.combo.setItems(items.toArray(new String[] {}));

		// The selected item is always in the map, added above when disabled or in the loop when
		// enabled.
		int activeIndex = this.itemToIndexMap.get(activeItem.getId());
		this.combo.select(activeIndex);
	}

	private void installListeners() {
		this.option.addSelectionListener(this.optionSelectionListener);

		for (IItem item : this.option.getItems()) {

			item.addEnableListener(this.itemEnableListener);
			item.addInputListener(this.itemInputListener);
		}

		this.combo.addSelectionListener(this.comboSelectionlistener);
		this.combo.addDisposeListener(this.disposeListener);
	}

	private void unstallListeners() {
		this.option.removeSelectionListener(this.optionSelectionListener);
		for (IItem item : this.option.getItems()) {
			item.removeEnableListener(this.itemEnableListener);
			item.removeInputListener(this.itemInputListener);
		}

		this.combo.removeSelectionListener(this.comboSelectionlistener);
		this.combo.removeDisposeListener(this.disposeListener);
	}

	private DisposeListener disposeListener = new DisposeListener() {

		@Override
		public void widgetDisposed(DisposeEvent e) {
			disconnect();
		}
	};

	private SelectionListener comboSelectionlistener = new SelectionListener() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			// Looks up the id in the maps built by the last refresh, so the index and the combo's
			// entries must come from that same refresh.
			int index = combo.getSelectionIndex();
			String selectedItemId = indexToItemMap.get(index);
			option.setSelection(selectedItemId);

		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	};

	private void synRefreshItems() {
		this.combo.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				refreshItems();
			}
		});
	}

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			synRefreshItems();
		}
	};

	private IItemEnableListener itemEnableListener = new IItemEnableListener() {

		@Override
		public void enableChanged(ItemEnableEvent event) {
			synRefreshItems();
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener() {

		@Override
		public void inputChanged(ItemInputEvent event) {
			synRefreshItems();
		}
	};
}
