/*
 * Holds one configurable setting of an option: a string input and a long value, each with a
 * default, plus enabled and masked flags, an id, a mapping key and optional condition, issue
 * checker, value calculator and conflict bindings. The expected order is addTo, which records the
 * owning option and resets input and value to their defaults, then attachTo, which wires the
 * condition, checker and calculator and only then marks the item attached. Until then the enabled,
 * input and value setters store silently; afterwards each real change notifies that kind's
 * listeners. getAdapter exposes the collaborators and serializers that write and read input and
 * value through a Memento.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.conflict.IIntConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.conflict.ISynConflictBinding;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.serialize.IItemDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IItemFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IItemFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IItemSerializer;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.event.AsynConfigurationSettingEvent;
import com.velrator.cg.components.component.event.SynConfigurationSettingEvent;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Item is the basic implementation of IItem. Sub-classes can extend this class
 * to append more operations. Each item provides cloneItem to create a new item
 * object which has the same attributes as the original. defaultInput and
 * defaultValue are applied when the item is added to an option. An item may
 * have a value calculator, an issue checker and a condition controlling its
 * enabled state. Listeners are notified when enabled, value or input change;
 * re-entrant changes during a notification are ignored to avoid endless loops.
 * The option field indicates which option the item belongs to.
 */
public class Item implements IItem {

    /**
     * Identity used as the memento id by both serializers and as the fallback result of
     * getMappingKey.
     */
    private String id;
    private String functionId;
    private String mappingKey;
    private String name;
    private boolean enabled;
    private boolean masked;
    /**
     * Current input; setInput never stores null, but addTo copies defaultInput here directly, so
     * this is null when no default input was set.
     */
    private String input;
    private String defaultInput;
    /**
     * Current value, 0 until addTo or setValue assigns it.
     */
    private long value;
    private long defaultValue;
    /**
     * Owning option, set by addTo; notifyInputChanged always dereferences it and attachTo does
     * when a condition exists, so addTo must run before either.
     */
    private Option option;
    private ICondition condition;
    private IItemIssueChecker issueChecker;
    private IItemValueCalculator valueCalculator;
    private IPinConflictBinding pinConflictBinding;
    private IIntConflictBinding intConflictBinding;
    private ISynConflictBinding synConflictBinding;

    /**
     * Adapters added by registerAdapter, keyed by exact class; getAdapter checks this map before
     * its built-in cases, so a registration overrides them.
     */
    private Map<Class, Object> adapters = new HashMap<Class, Object>();

    /**
     * Each flag is true only while the matching notify method runs its listeners; the setter
     * checks it first and returns, so a listener that sets the same property on this item has that
     * change discarded rather than applied later.
     */
    private boolean inNotifyInputChanged;
    private boolean inNotifyValueChanged;
    private boolean inNotifyEnableChanged;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    /**
     * Falls back to the id when no mapping key was set: with id "A" and no mapping key the result
     * is "A"; after setMappingKey("B") it is "B".
     */
    @Override
    public String getMappingKey() {
        return mappingKey == null ? id : mappingKey;
    }

    public void setMappingKey(String mappingKey) {
        this.mappingKey = mappingKey;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Set the name of the item
     *
     * @param name - a string
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Set the enabled of the item
     *
     * @param enabled - a boolean
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Returns before storing, so a change made from inside an enable listener is lost, not
        // deferred.
        if (inNotifyEnableChanged)
            return;
        // An equal value neither stores nor notifies, so the condition listener can call this on
        // every effective change without firing duplicates.
        if (this.enabled == enabled)
            return;

        this.enabled = enabled;
        // Before attachTo completes, the new state is stored without notifying anyone.
        if (attached)
            notifyEnableChanged();
    }

    private void notifyEnableChanged() {
        if (enableListeners != null) {
            try {
                inNotifyEnableChanged = true;
                ItemEnableEvent event = new ItemEnableEvent(this);
                // Iterates over a copy so listeners can add or remove listeners during the
                // callback without a ConcurrentModificationException; call order follows the
                // HashSet and is unspecified.
                Set<IItemEnableListener> enableListenersCopy = new HashSet<IItemEnableListener>(
                        enableListeners);
                for (IItemEnableListener listener : enableListenersCopy) {
                    // A failing listener is logged and the remaining listeners still run; the
                    // finally block clears the guard even if something else in the block throws.
                    try {
                        listener.enableChanged(event);
                    } catch (Exception e) {
                        SWUtility.logException(
                                "Exception when notify item enable changed", e);
                    }
                }
            } finally {
                inNotifyEnableChanged = false;
            }
        }
    }

    public boolean getMasked() {
        return masked;
    }

    /**
     * Set the masked of the item
     *
     * @param masked - a boolean
     */
    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    @Override
    public String getInput() {
        return input;
    }

    /**
     * Sets the input. When the item is attached, input listeners are notified,
     * the project is marked dirty and configuration setting events are sent.
     */
    @Override
    public void setInput(String input) {

        if (inNotifyInputChanged)
            return;
        // Null input is ignored, so setInput cannot clear the input; a string equal by equals
        // triggers nothing either.
        if (input == null)
            return;
        if (input.equals(getInput()))
            return;

        this.input = input;
        if (attached)
            notifyInputChanged();
    }

    private void notifyInputChanged() {
        if (inputListeners != null) {
            try {
                inNotifyInputChanged = true;
                ItemInputEvent event = new ItemInputEvent(this);
                Set<IItemInputListener> inputListenersCopy = new HashSet<IItemInputListener>(
                        inputListeners);
                for (IItemInputListener listener : inputListenersCopy) {
                    try {
                        listener.inputChanged(event);
                    } catch (Exception e) {
                        SWUtility.logException(
                                "Exception when notifying item input changed",
                                e);
                    }
                }
            } finally {
                inNotifyInputChanged = false;
            }
        }

        // Runs whether or not any input listener is registered: when the option has a source, the
        // project is marked dirty, then a SynConfigurationSettingEvent is sent and an
        // AsynConfigurationSettingEvent posted, both for the configuration.
        IConfigurationOptionSource source = this.option.getSource();
        if (source != null) {
            IConfiguration configuration = source.getConfiguration();
            configuration.getProject().setDirty(true);
            SynConfigurationSettingEvent.sendEvent(configuration.getProject(),
                    configuration);
            AsynConfigurationSettingEvent.postEvent(configuration.getProject(),
                    configuration);
        }
    }

    @Override
    public String getDefaultInput() {
        return defaultInput;
    }

    /**
     * Similar with setInput, but never trigger listeners
     *
     * @param defaultInput - a string
     */
    public void setDefaultInput(String defaultInput) {
        // Writes only the field; the current input keeps its value until addTo copies the default
        // into it.
        this.defaultInput = defaultInput;

    }

    @Override
    public long getValue() {
        return value;
    }

    /**
     * Call this method with value will notify value changed listeners
     */
    @Override
    public void setValue(long value) {
        if (inNotifyValueChanged)
            return;
        if (this.value == value)
            return;

        this.value = value;
        if (attached)
            notifyValueChanged();
    }

    /**
     * Unlike notifyInputChanged, a value change does not mark the project dirty or send
     * configuration events.
     */
    private void notifyValueChanged() {
        if (valueListeners != null) {
            try {
                inNotifyValueChanged = true;

                ItemValueEvent event = new ItemValueEvent(this);
                Set<IItemValueListener> valueListenersCopy = new HashSet<IItemValueListener>(
                        valueListeners);
                for (IItemValueListener listener : valueListenersCopy) {
                    try {
                        listener.valueChanged(event);
                    } catch (Exception e) {
                        SWUtility.logException(
                                "Exception when notify item value changed", e);
                    }
                }
            } finally {
                inNotifyValueChanged = false;
            }
        }

    }

    @Override
    public long getDefaultValue() {
        return defaultValue;
    }

    /**
     * Similar with setValue, but never trigger listeners
     *
     * @param defaultValue - a long value
     */
    public void setDefaultValue(long defaultValue) {
        // Writes only the field; the current value changes only when addTo copies this default
        // into it.
        this.defaultValue = defaultValue;
    }

    @Override
    public IOption getOption() {
        return option;
    }

    /**
     * Create object with sub-class of item as the factory method
     * create all essential field
     */
    @Override
    public Item cloneItem() {
        // Copies name, enabled, both defaults, input, value and mappingKey; id, functionId,
        // option, condition, checker, calculator, conflict bindings, registered adapters and
        // listeners are not copied, and the clone starts unattached.
        Item item = createItem();
        item.name = this.name;
        item.enabled = this.enabled;
        item.defaultInput = this.defaultInput;
        item.defaultValue = this.defaultValue;
        item.input = this.input;
        item.value = this.value;
        item.mappingKey = this.mappingKey;
        return item;
    }

    /**
     * The factory method which will be called by cloneItem
     * callee should override this method to create specified instance
     *
     * @return Item object
     */
    protected Item createItem() {
        // Subclasses override this to return their own type; otherwise the clone is a plain Item.
        return new Item();
    }

    /**
     * Assigns value and input directly, bypassing listeners and the null and equality checks;
     * afterwards getInput equals defaultInput even when that is null.
     */
    public void addTo(Option option) {
        this.option = option;
        this.value = this.defaultValue;
        this.input = this.defaultInput;
    }

    public void setCondition(ICondition condition) {
        this.condition = condition;
    }

    public void setIssueChecker(IItemIssueChecker issueChecker) {
        this.issueChecker = issueChecker;
    }

    @Override
    public void attachTo(IConfiguration configuration) {
        // The condition attaches to the allocatable of the option's peers, which needs addTo to
        // have set option.
        if (condition != null) {
            condition.attachTo(option.getPeers().getAllocatable());
            // A masked condition neither sets enabled nor gets a listener, so enabled keeps
            // whatever it was.
            if (!condition.getMasked()) {
                // attached is still false here, so this initial state reaches no enable listener.
                setEnabled(condition.getEffective());
                // Later effective changes re-read the condition and go through setEnabled, which
                // notifies because attached is true by then.
                condition
                        .addEffectiveListener(new IConditionEffectiveListener() {
                            @Override
                            public void effectiveChanged(
                                    ConditionEffectiveEvent event) {
                                Item.this.setEnabled(condition.getEffective());
                            }
                        });
            }
        }

        if (issueChecker != null) {
            issueChecker.attachTo(this);
        }

        if (valueCalculator != null) {
            valueCalculator.attachTo(this);
        }

        // Set last, so enabled, input or value changes made on this item while the condition,
        // checker or calculator attach notify no listeners.
        this.attached = true;
    }

    private boolean attached;

    @Override
    public void dettachFrom(IConfiguration configuration) {
    }

    public void setValueCalculator(IItemValueCalculator valueCalculator) {
        this.valueCalculator = valueCalculator;
    }

    @Override
    public void setPinConflict(IPinConflictBinding pinConflictBiding) {
        this.pinConflictBinding = pinConflictBiding;
    }

    @Override
    public void setIntConflict(IIntConflictBinding intConflictBinding) {
        this.intConflictBinding = intConflictBinding;
    }

    @Override
    public void setSynConflict(ISynConflictBinding synConflictBiding) {
        this.synConflictBinding = synConflictBiding;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Registered adapters win even when mapped to null, because containsKey is tested: after
        // registerAdapter(ICondition.class, null) this returns null even if a condition is set.
        if (adapters.containsKey(adapter))
            return (T) adapters.get(adapter);
        if (IItemIssueChecker.class == adapter)
            return (T) issueChecker;
        if (IPinConflictBinding.class == adapter)
            return (T) pinConflictBinding;
        if (IIntConflictBinding.class == adapter)
            return (T) intConflictBinding;
        if (ISynConflictBinding.class == adapter)
            return (T) synConflictBinding;
        if (ICondition.class == adapter)
            return (T) condition;
        // A new serializer or deserializer is created per call; each reads or writes the item's
        // fields when it runs.
        if (IItemSerializer.class == adapter)
            return (T) new Serializer();
        if (IItemDeserializer.class == adapter)
            return (T) new Deserializer();
        if (IItemValueCalculator.class == adapter && valueCalculator != null)
            return (T) valueCalculator;
        if (IItemValueCalculator.class == adapter && valueCalculator != null)
            return (T) valueCalculator;
        if (IItemFullSerializer.class == adapter)
            return (T) new FullSerializer();
        if (IItemFullDeserializer.class == adapter)
            return (T) new FullDeserializer();

        // Any class not matched above yields null.
        return null;
    }

    /**
     * A later registration for the same class replaces the earlier one.
     */
    public void registerAdapter(Class type, Object object) {
        adapters.put(type, object);
    }

    /**
     * Each set is created on the first add; removing before any add is a no-op, and a listener
     * added twice stays once, so it is called once per change.
     */
    private Set<IItemInputListener> inputListeners;
    private Set<IItemValueListener> valueListeners;
    private Set<IItemEnableListener> enableListeners;

    @Override
    public void addInputListener(IItemInputListener listener) {
        if (inputListeners == null)
            inputListeners = new HashSet<IItemInputListener>();
        inputListeners.add(listener);
    }

    @Override
    public void removeInputListener(IItemInputListener listener) {
        if (inputListeners == null)
            return;
        inputListeners.remove(listener);
    }

    @Override
    public void addValueListener(IItemValueListener listener) {
        if (valueListeners == null)
            valueListeners = new HashSet<IItemValueListener>();
        valueListeners.add(listener);
    }

    @Override
    public void removeValueListener(IItemValueListener listener) {
        if (valueListeners == null)
            return;
        valueListeners.remove(listener);
    }

    @Override
    public void addEnableListener(IItemEnableListener listener) {
        if (enableListeners == null)
            enableListeners = new HashSet<IItemEnableListener>();
        enableListeners.add(listener);
    }

    @Override
    public void removeEnableListener(IItemEnableListener listener) {
        if (enableListeners == null)
            return;
        enableListeners.remove(listener);
    }

    private class Serializer implements IItemSerializer {

        @Override
        public Memento serialize() {
            // Memento named "item" with the item's id; input goes under "input" and value under
            // "vlaue", the keys Deserializer reads back.
            Memento memento = new Memento("item",
                    Item.this.getId());
            memento.putString("input",
                    Item.this.input);
            memento.putLong("vlaue", Item.this.value);
            return memento;
        }
    }

    private class FullSerializer implements IItemFullSerializer {

        @Override
        public Memento serialize() {
            Memento memento = new Memento("item",
                    Item.this.getId());
            memento.putString("functionId",
                    Item.this.functionId);
            memento.putString("input",
                    Item.this.input);
            memento.putLong("vlaue", Item.this.value);
            memento.putString("name", Item.this.name);
            // The type is "dynamic" when this object also implements IDynamicItem and "static"
            // otherwise.
            if (Item.this instanceof IDynamicItem) {
                memento.putString("type",
                        "dynamic");
            } else {
                memento.putString("type",
                        "static");
            }
            return memento;
        }
    }

    private class Deserializer implements IItemDeserializer {

        @Override
        public void deserialize(Memento memento) {
            // Writes the fields directly, bypassing setInput and setValue: no listeners, no dirty
            // marking, and a null from getString is not rejected.
            Item.this.input = memento
                    .getString("input");
            Item.this.value = memento
                    .getLong("vlaue");
        }
    }

    private class FullDeserializer implements IItemFullDeserializer {

        private Deserializer deserializer = new Deserializer();

        /**
         * Reads only input and value through the same keys as Deserializer; functionId, name and
         * type written by FullSerializer are not restored here.
         */
        @Override
        public void deserialize(Memento memento) {
            deserializer.deserialize(memento);
        }
    }

}
