package com.velrator.cg.core.internal.service.toolchain;

import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.core.service.toolchain.IItem;
import com.velrator.cg.core.service.toolchain.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Wraps an item element of an option as an IItem. Key, value, display text, description and the
 * serializable flag all come from element attributes, and the supported-property conditions are
 * parsed once, on first use. The registry-backed item is read-only: setValue ignores its input.
 * clone returns an OptionValueClone that starts with the element's value, which can then be
 * changed and saved to or restored from a Memento.
 */
public class Item implements IItem {

    private static final String ATT_KEY = "key";
    private static final String ATT_VALUE = "value";

    private static final String ATT_DISPLAY = "display";
    private static final String ATT_DESCRIPTION = "description";
    private static final String ATT_SERIALIZABLE = "serializable";

    private final static String ELE_SUPPORT_PROPERTY = "supportedProperty";

    /**
     * Backing registry element; every getter reads its attribute live.
     */
    private IConfigurationElement element;

    /**
     * Null until the first supportProperties call, then caches the parsed conditions.
     */
    private Collection<SupportProperty> supportProperties;

    public Item(IConfigurationElement element) {
        this.element = element;
    }

    @Override
    public String getKey() {
        return element.getAttribute(ATT_KEY);
    }

    @Override
    public String getValue() {
        return element.getAttribute(ATT_VALUE);
    }

    /**
     * The template mirrors the registry and is not changed; values are set only on clones.
     */
    @Override
    public void setValue(String value) {
        // Do nothing.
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
        // A missing attribute counts as serializable. A present value goes through
        // Boolean.parseBoolean, so anything other than true in any letter case, for example yes,
        // gives false.
        String serailizable = element.getAttribute(ATT_SERIALIZABLE);
        if (null == serailizable) {
            return true;
        } else {
            return Boolean.parseBoolean(serailizable);
        }
    }

    @Override
    public boolean supportProperties(Map<String, Property> properties) {

        parseSupportProperties();
        // No conditions means the item fits every property map.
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
    public IItem clone(Map<String, Property> properties) {
        // The property map is not used here; the clone copies the element's value once and then
        // keeps its own.
        OptionValueClone optionValueClone = new OptionValueClone(this);

        optionValueClone.setValue(getValue());
        return optionValueClone;
    }

    private void parseSupportProperties() {
        if (null != supportProperties) {
            return;
        }

        supportProperties = new LinkedList<SupportProperty>();
        for (IConfigurationElement subElement : element.getChildren(ELE_SUPPORT_PROPERTY)) {
            SupportProperty property = new SupportProperty(subElement);
            supportProperties.add(property);
        }
    }

    /**
     * A per-use copy of an item whose value lives in its own field, apart from the registry
     * element; all other data is read from the template.
     */
    class OptionValueClone implements IItem {

        private IItem internalValue;
        private String value;

        OptionValueClone(IItem value) {
            this.internalValue = value;
        }

        @Override
        public String getKey() {
            return internalValue.getKey();
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getDisplay() {
            return internalValue.getDisplay();
        }

        @Override
        public String getDescription() {
            return internalValue.getDescription();
        }

        @Override
        public boolean getSerializable() {
            return internalValue.getSerializable();
        }

        @Override
        public boolean supportProperties(Map<String, Property> properties) {
            return internalValue.supportProperties(properties);
        }

        @Override
        public IItem clone(Map<String, Property> properties) {
            // Cloning a clone starts again from the template, so the new copy has the element's
            // value and not any value set here.
            return internalValue.clone(properties);
        }

        @Override
        public Memento serialize() {
            // The item is stored as an item node keyed by the item key, with its current value
            // under the value entry.
            Memento optionMemento = new Memento("item", getKey());
            optionMemento.putString("value", getValue());
            return optionMemento;
        }

        @Override
        public void deserialize(Memento optionMemento) {
            // The stored value replaces whatever value the clone held.
            value = optionMemento.getString("value");
        }
    }

    /**
     * The template holds no changeable state, so it persists nothing; persistence happens through
     * OptionValueClone.
     */
    @Override
    public Memento serialize() {
        return null;
    }

    @Override
    public void deserialize(Memento memento) {
    }
}
