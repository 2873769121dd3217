/*
 * Models one option of a toolchain: its items, its default selections and the supported-property
 * conditions that decide where it applies. Each of these is parsed from child elements on first
 * use and cached. The registry-backed option has no selection of its own. clone builds an
 * OptionClone that keeps only the items matching the given properties and takes the first matching
 * default selection as both its default and its current selection. The clone owns that selection
 * and saves and restores it, together with the selected item's state, through Mementos.
 */
package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IItem;
import com.velrator.cg.core.service.toolchain.IOption;
import com.velrator.cg.core.service.toolchain.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class Option implements IOption {

    private static final String ATT_ID = "id";
    private static final String ATT_DISPLAY = "display";
    private static final String ATT_DESCRIPTION = "description";
    private static final String ATT_SERIALIZABLE = "serializable";

    private static final String ELE_SUPPORTED_PROPERTY = "supportedProperty";
    private static final String ELE_ITEM = "item";
    private static final String ELE_DEFAULT_SELECTION = "defaultSelection";

    private IConfigurationElement element;

    private Collection<SupportProperty> supportProperties;
    /**
     * Keyed by item key; if two item elements share a key, the later one replaces the earlier.
     * Null until first parsed.
     */
    private Map<String, Item> items;
    /**
     * Keyed by the item key each default names, so two defaults naming the same key collapse to
     * the last one, even if their conditions differ.
     */
    private Map<String, DefaultSelection> defaultSelections;

    public Option(IConfigurationElement element) {
        this.element = element;
    }

    @Override
    public String getId() {
        return element.getAttribute(ATT_ID);
    }

    @Override
    public String getDisplay() {
        return element.getAttribute(ATT_DISPLAY);
    }

    @Override
    public String getDescription() {
        return element.getAttribute(ATT_DESCRIPTION);
    }

    @Override
    public boolean getSerializable() {
        String serailizable = element.getAttribute(ATT_SERIALIZABLE);
        if (null == serailizable) {
            return true;
        } else {
            return Boolean.parseBoolean(serailizable);
        }
    }

    /**
     * Only a clone carries a default or a current selection; the template has neither.
     */
    @Override
    public String getDefaultSelection() {
        return null;
    }

    @Override
    public boolean containsItem(String valueKey) {
        parseItems();
        return items.containsKey(valueKey);
    }

    @Override
    public String getSelection() {
        return null;
    }

    @Override
    public void setSelection(String itemKey) {
        // Do nothing.
    }

    @Override
    public IItem getItem(String itemKey) {
        parseItems();
        return items.get(itemKey);
    }

    @Override
    public Collection<IItem> getItems() {
        parseItems();
        // Read-only view over the cached map, so the order follows the HashMap and not the element
        // order.
        return Collections.unmodifiableCollection(items.values());
    }

    @Override
    public boolean supportProperties(Map<String, Property> properties) {
        parseSupportProperties();

        for (SupportProperty supportProperty : supportProperties) {
            if (!properties.containsKey(supportProperty.getProperty())) {
                return false;
            }
            Property property = properties.get(supportProperty.getProperty());
            if (!property.match(supportProperty.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public IOption clone(Map<String, Property> properties) {
        // The clone starts with no items and no selection; the steps below fill it.
        OptionClone optionClone = new OptionClone(this);

        for (IItem value : getItems()) {
            // Each item is filtered against the properties and cloned. Example: item a has no
            // conditions and item b requires arch to match x86; with arch set to arm only a is
            // copied.
            if (value.supportProperties(properties)) {
                optionClone.addOptionValue(value.clone(properties));
            }
        }

        parseDefaultSelections();
        // The defaults are walked in HashMap order, not in element order; if none matches, the
        // clone's default and selection stay null.
        for (DefaultSelection defaultValue : defaultSelections.values()) {
            if (defaultValue.supportProperties(properties)) {
                optionClone.setDefaultSelection(defaultValue.getValueKey());
                optionClone.setSelection(defaultValue.getValueKey());
                // Only one default is used, so when several match, the one reached first in the
                // map's iteration wins.
                break;
            }
        }

        return optionClone;
    }

    private void parseItems() {
        if (null != items) {
            return;
        }

        items = new HashMap<String, Item>();
        for (IConfigurationElement optionValueElement : element.getChildren(ELE_ITEM)) {
            Item value = new Item(optionValueElement);
            // A later element with the same key overwrites the earlier entry.
            items.put(value.getKey(), value);
        }
    }

    private void parseDefaultSelections() {
        if (null != defaultSelections) {
            return;
        }

        defaultSelections = new HashMap<String, DefaultSelection>();
        for (IConfigurationElement defaultValueElement : element.getChildren(ELE_DEFAULT_SELECTION)) {
            DefaultSelection value = new DefaultSelection(defaultValueElement);
            defaultSelections.put(value.getValueKey(), value);
        }
    }

    private void parseSupportProperties() {
        if (null != supportProperties) {
            return;
        }

        supportProperties = new LinkedList<SupportProperty>();
        for (IConfigurationElement subElement : element.getChildren(ELE_SUPPORTED_PROPERTY)) {
            SupportProperty property = new SupportProperty(subElement);
            supportProperties.add(property);
        }
    }

    /**
     * A per-use copy of an option: it holds the filtered, cloned items and its own default and
     * current selection, and passes descriptive queries and matching to the template.
     */
    class OptionClone implements IOption {

        private IOption internalOption;
        private Map<String, IItem> items = new HashMap<String, IItem>();
        private String selection = null;
        private String defaultSelection = null;

        OptionClone(IOption option) {
            this.internalOption = option;
        }

        @Override
        public String getId() {
            return internalOption.getId();
        }

        @Override
        public String getDisplay() {
            return internalOption.getDisplay();
        }

        @Override
        public String getDescription() {
            return internalOption.getDescription();
        }

        @Override
        public boolean getSerializable() {
            return internalOption.getSerializable();
        }

        @Override
        public boolean containsItem(String itemKey) {
            // Only items copied at clone time are visible here.
            return items.containsKey(itemKey);
        }

        @Override
        public IItem getItem(String itemKey) {
            return items.get(itemKey);
        }

        @Override
        public String getSelection() {
            return selection;
        }

        @Override
        public String getDefaultSelection() {
            return defaultSelection;
        }

        @Override
        public Collection<IItem> getItems() {
            return Collections.<IItem> unmodifiableCollection(items.values());
        }

        @Override
        public void setSelection(String selection) {
            this.selection = selection;
        }

        @Override
        public boolean supportProperties(Map<String, Property> properties) {
            return internalOption.supportProperties(properties);
        }

        @Override
        public IOption clone(Map<String, Property> properties) {
            // Cloning a clone starts again from the template, so the selection and the item values
            // held here are dropped.
            return internalOption.clone(properties);
        }

        void setDefaultSelection(String defaultSelection) {
            this.defaultSelection = defaultSelection;
        }

        void addOptionValue(IItem item) {
            items.put(item.getKey(), item);
        }

        @Override
        public Memento serialize() {
            Memento optionMemento = new Memento("option", getId());
            // The selection key is written even when it is null, which happens when no default
            // matched and nothing was selected later.
            optionMemento.putString("key", getSelection());

            IItem item = getItem(getSelection());
            // Item state is nested only when the selected item exists in this clone and is marked
            // serializable.
            if ((null != item) && item.getSerializable()) {
                optionMemento.putChild(item.serialize());
            }

            return optionMemento;
        }

        @Override
        public void deserialize(Memento optionMemento) {
            // The selection is restored first, because the item lookup below depends on it.
            selection = optionMemento.getString("key");

            IItem item = getItem(getSelection());
            if ((null != item) && item.getSerializable()) {
                // The child is looked up as an item node keyed by the selection, which matches the
                // node that an item clone writes.
                Memento itemMemento = optionMemento.getChild("item", getSelection());
                if (null != itemMemento) {
                    item.deserialize(itemMemento);
                }
            }
        }
    }

    /**
     * The template has no selection to persist; persistence happens through OptionClone.
     */
    @Override
    public Memento serialize() {
        return null;
    }

    @Override
    public void deserialize(Memento optionMemento) {
    }
}
