/*
 * Fills a combo with the names of an option's enabled items and keeps the combo's selection and
 * the option's selection in step. Two lookup tables, one from combo position to item id and one
 * from id to position, are rebuilt together with the combo's entries on every refresh. Option
 * selection changes and any item's enable change trigger that rebuild on the display thread. A
 * pick in the combo is turned back into an item id through the position table and passed to
 * option.setSelection.
 */
package com.velrator.cg.components.codegenerator.composite;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IItemEnableListener;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.setting.IOptionSelectionListener;
import com.velrator.cg.components.codegenerator.setting.ItemEnableEvent;
import com.velrator.cg.components.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

/**
 * ComboItemsBindingToOptionItems
 * 
 */
public class ComboItemsBindingToOptionItems {

    /**
     * The binding drop combo.
     */
    protected Combo combo;

    /**
     * Binding option
     */
    protected IOption option;

    /**
     * Item IDs, position index in combo as index
     */
    protected List<String> indexToItemMap = new ArrayList<String>();

    /**
     * ID to index map, position index as value
     */
    protected Map<String, Integer> itemToIndexMap = new HashMap<String, Integer>();

    /**
     * Constructor of ComboItemsBindingToOptionItems
     * 
     * @param drop   the combo binding with option
     * @param option the option bound to combo
     */
    public ComboItemsBindingToOptionItems(Combo drop, IOption option) {
        // With a null combo or option, nothing is stored and no listener is installed.
        if (drop != null && option != null) {
            this.combo = drop;
            this.option = option;

            refreshItems();
            installListeners();
        }
    }

    /**
     * Disconnect from the binding object.
     */
    public void disconnect() {
        if (combo != null && option != null) {
            unstallListeners();

            this.combo = null;
            this.option = null;
            // The lookup tables are dropped along with the widget and the option. Because option
            // is now null, a second disconnect fails the check and does nothing.
            this.indexToItemMap = null;
            this.itemToIndexMap = null;
        }
    }



    /**
     * Refresh combo's items
     */
    protected void refreshItems() {
        // Both tables are cleared together so that positions keep matching the combo entries built
        // below.
        indexToItemMap.clear();
        itemToIndexMap.clear();
        ArrayList<String> keys = new ArrayList<String>();
        IItem activeItem = option.getSelection();
        // A disabled selected item is still listed, always at position 0, so the combo can show
        // the current selection. For example, with items A enabled, B disabled and selected, and C
        // enabled, the combo shows B, A, C and the tables map B to 0, A to 1 and C to 2.
        if (!activeItem.getEnabled()) {
            indexToItemMap.add(activeItem.getId());
            keys.add(activeItem.getName());
            itemToIndexMap.put(activeItem.getId(), indexToItemMap.size() - 1);
        }
        Iterator<IItem> iterator = option.getItems().iterator();
        while (iterator.hasNext()) {
            IItem item = iterator.next();
            // Disabled items are skipped, which also keeps a disabled selected item from being
            // added twice.
            if (item.getEnabled()) {
                indexToItemMap.add(item.getId());
                keys.add(item.getName());
                // After the add, size() - 1 is the position of the entry just appended.
                itemToIndexMap.put(item.getId(), indexToItemMap.size() - 1);
            }

        }
        combo.setItems(keys.toArray(new String[0]));

        // The lookup finds the active id only if it was added above. An enabled selected item must
        // therefore be among option.getItems(), or the unboxing of a missing entry throws.
        int activeIndex = itemToIndexMap.get(activeItem.getId());
        combo.select(activeIndex);
    }

    /**
     * Install the related listeners
     */
    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);

        // Every item gets an enable listener, because any item turning enabled or disabled changes
        // which entries the combo lists.
        for (IItem item : option.getItems()) {
            item.addEnableListener(itemEnableListener);
        }

        combo.addSelectionListener(comboSelectionlistener);
        combo.addDisposeListener(disposeListener);
    }

    /**
     * Remove the related listeners
     */
    private void unstallListeners() {
        option.removeSelectionListener(optionSelectionListener);

        for (IItem item : option.getItems()) {
            item.removeEnableListener(itemEnableListener);
        }

        combo.removeSelectionListener(comboSelectionlistener);
        combo.removeDisposeListener(disposeListener);
    }

    /**
     * Dispose listener for combo
     */
    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    /**
     * Selection listener of combo
     */
    private SelectionListener comboSelectionlistener = new SelectionListener() {

        @Override
        public void widgetSelected(SelectionEvent e) {
            // The combo's position is mapped back to an item id through the table built in
            // refreshItems, so the two must come from the same rebuild.
            int index = combo.getSelectionIndex();
            String selectedItemId = indexToItemMap.get(index);
            option.setSelection(selectedItemId);
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {

        }

    };

    /**
     * Synchronously refresh combo's items.
     */
    private void synRefreshItems() {
        // syncExec runs the rebuild on the combo's display thread and blocks the caller until it
        // finishes.
        combo.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshItems();
            }
        });
    }

    /**
     * Selection listener of option
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshItems();
        }

    };

    /**
     * Enable listener of item
     */
    private IItemEnableListener itemEnableListener = new IItemEnableListener() {

        @Override
        public void enableChanged(ItemEnableEvent event) {
            synRefreshItems();
        }

    };

}
