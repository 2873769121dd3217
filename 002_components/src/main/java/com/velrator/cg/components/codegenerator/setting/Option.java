/*
 * Models one configurable option: an ordered set of items keyed by item id, a current and a
 * default selection stored as item ids, an enabled flag, and an optional condition and issue
 * checker. Masked items are hidden by the plain lookups and exposed by the "Any" ones. Selection
 * and enable changes go through guarded notify methods that copy the listener set and log listener
 * exceptions; a selection change also marks the owning project dirty and sends configuration
 * events. attachTo wires the option to a configuration, and getAdapter hands out serializers and
 * deserializers, including the CGP3/CGP4 pair picked by setCGPDeserializer. Every deserializer
 * works in two steps: testDeserialize inspects a memento and returns a match or mismatch tracker,
 * and deserialize applies it later only when that tracker's transfer flag is set.
 */
package com.velrator.cg.components.codegenerator.setting;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.issue.IOptionIssueChecker;
import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.AbstractOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IItemDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IItemFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IItemFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IItemSerializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP3Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionCGP4Deserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.IOptionSerializer;
import com.velrator.cg.components.codegenerator.serialize.OptionItemMatchTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionItemMismatchTracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP3Tracker;
import com.velrator.cg.components.codegenerator.serialize.OptionMismatchCGP4Tracker;
import com.velrator.cg.components.codegenerator.utility.IOrderedMap;
import com.velrator.cg.components.codegenerator.utility.OrderedMap;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.event.AsynConfigurationSettingEvent;
import com.velrator.cg.components.component.event.SynConfigurationSettingEvent;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Option implements IOption {
	private String id;
	/**
	 * Written only by FullSerializer, where it is the key FullDeserializer matches on; cloneOption
	 * does not copy it.
	 */
	private String functionId;
	/**
	 * Key the CGP deserializers pass to parseOptionSetting to find this option's entry in a macro
	 * setting; cloneOption copies it.
	 */
	private String mappingKey;

	private String name;
	/**
	 * Holds an item id, not an item; getSelection resolves it through getItem, so an id that is
	 * missing or belongs to a masked item yields null.
	 */
	private String selection;
	private String defaultSelection;
	private boolean enabled;
	private boolean masked = false;

	/**
	 * Set by attachTo; while it is null, selection changes notify listeners but skip the dirty
	 * marking and configuration events.
	 */
	private IConfigurationOptionSource source;
	private AllocatableOptionSource peers;
	/**
	 * Set together with peers by addTo; attachTo passes it to the condition, so addTo has to run
	 * before attachTo or the condition receives null.
	 */
	private Allocatable allocatable;

	/**
	 * Re-entrancy guards that stay true while listeners run, so setter calls made from inside a
	 * listener are dropped rather than deferred.
	 */
	private boolean inNotifyEnableChanged;
	private boolean inNotifySelectionChanged;

	private ICondition condition;
	private IOptionIssueChecker issueChecker;

	/**
	 * Keyed by item id; its iteration order is the order used by getItems, cloneOption and both
	 * serializers.
	 */
	private IOrderedMap<String, Item> values = new OrderedMap<String, Item>();
	/**
	 * Both listener sets are created lazily on the first add, so null means no listener was ever
	 * registered.
	 */
	private Set<IOptionEnableListener> enableListeners;
	private Set<IOptionSelectionListener> selectionListeners;

	/**
	 * Null until setCGPDeserializer runs; getAdapter returns these fields as they are, so it
	 * returns null before that call.
	 */
	private IOptionCGP3Deserializer cgp3Deserializer;
	private IOptionCGP4Deserializer cgp4Deserializer;

	/**
	 * Holds adapters from registerAdapter; getAdapter consults it only after the built-in types,
	 * so registering one of those types has no effect.
	 */
	private Map<Class, Object> adapters;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public String getMappingKey() {
		return mappingKey;
	}

	public void setMappingKey(String mappingKey) {
		this.mappingKey = mappingKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Clone an option without ID and FunctionID
	 */
	public IOption cloneOption() {
		// The clone keeps name, both selection ids, enabled and mappingKey, but not the id,
		// function id, masked flag, source, peers, condition, issue checker, listeners or
		// deserializers.
		Option option = new Option();
		option.name = this.name;
		option.defaultSelection = this.defaultSelection;
		option.selection = this.selection;
		option.enabled = this.enabled;
		option.mappingKey = this.mappingKey;

		// Masked items are dropped, so a copied selection id that named a masked item makes
		// getSelection on the clone return null. addValue keeps the source order and ties each
		// cloned item to the new option.
		for (Item item : values.values()) {
			if (!item.getMasked()) {
				option.addValue(item.cloneItem());
			}
		}
		return option;
	}

	/**
	 * @return whether an unmasked item with the id exists
	 */
	public boolean containsItem(String itemId) {
		Item item = values.get(itemId);
		if (item == null) {
			return false;
		}
		return !item.getMasked();
	}

	/**
	 * @return item, or null if missing or masked
	 */
	public Item getItem(String itemId) {
		Item item = values.get(itemId);
		if (item == null) {
			return null;
		}
		return item.getMasked() ? null : item;
	}

	/**
	 * @return items excepted masked
	 */
	public Collection<IItem> getItems() {
		// Returns a fresh list holding the state at call time, so the caller can change it without
		// touching the option.
		Collection<IItem> result = new LinkedList<IItem>();
		for (Item item : values.values()) {
			if (!item.getMasked()) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * @return whether an item with the id exists, masked or not
	 */
	public boolean containsAnyItem(String itemId) {
		return values.containsKey(itemId);
	}

	/**
	 * @return item, masked or not
	 */
	public Item getAnyItem(String itemId) {
		return values.get(itemId);
	}

	/**
	 * @return all items including masked
	 */
	public Collection<Item> getAnyItems() {
		// A read-only live view: items added later show up in it, but callers cannot add or remove
		// through it.
		return Collections.unmodifiableCollection(values.values());
	}

	/**
	 * @return current selection item
	 */
	public IItem getSelection() {
		return getItem(selection);
	}

	/**
	 * @param itemId
	 *            id of the new current selection item
	 */
	public void setSelection(String itemId) {
		// recursive check
		if (inNotifySelectionChanged) {
			// Stops a selection listener from starting a nested round of notifications; the value
			// it passed is discarded.
			return;
		}

		// objects equality
		if (itemId == null) {
			// A null id is ignored, so this setter can never clear the selection; only the
			// deserializers assign the field directly.
			return;
		}
		// An unchanged id returns before any notification or dirty marking. The id is not checked
		// against the items, so an unknown id is stored and getSelection then returns null.
		if (itemId.equals(selection)) {
			return;
		}

		// update
		this.selection = itemId;

		// notify
		notifySelectionChanged();
	}

	/**
	 * @return default selection item
	 */
	public IItem getDefaultSelection() {
		return getItem(defaultSelection);
	}

	/**
	 * @param defaultSelection id of the default selection item
	 */
	public void setDefaultSelection(String defaultSelection) {
		// Plain assignment, with no listeners, dirty marking or events, unlike setSelection.
		this.defaultSelection = defaultSelection;
	}

	private void notifySelectionChanged() {
		if (selectionListeners != null) {
			try {
				inNotifySelectionChanged = true;

				OptionSelectionEvent event = new OptionSelectionEvent(this);
				// Iterates over a copy so listeners may add or remove listeners during the loop
				// without a ConcurrentModificationException; HashSet order means call order is
				// unspecified.
				Set<IOptionSelectionListener> selectionListenersCopy = new HashSet<IOptionSelectionListener>(selectionListeners);
				for (IOptionSelectionListener listener : selectionListenersCopy) {
					try {
						// Each listener's exception is logged and skipped, so one failing listener
						// does not stop the others.
						listener.selectionChanged(event);
					} catch (Exception e) {
						SWUtility.logException("Exception when notifying option selection changed", e);
					}
				}
			} finally {
				// Resets in finally so the guard cannot stay stuck if something escapes the inner
				// catch.
				inNotifySelectionChanged = false;
			}
		}

		// dirty
		if (source != null) {
			Configuration configuration = (Configuration) source.getConfiguration();
			configuration.getProject().setDirty(true);
			configuration.calculateInuse();
			SynConfigurationSettingEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationSettingEvent.postEvent(configuration.getProject(), configuration);
		}
	}

	/**
	 * @return whether the item is the current selection
	 */
	public boolean isActive(String itemId) {
		// Compares against the stored id, so it needs a non-null selection. It also reports an id
		// as active even when its item is masked or missing.
		return this.selection.equals(itemId);
	}

	/**
	 * @return enabled true/false
	 */
	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * @param enabled
	 *            enabled true/false
	 */
	public void setEnabled(boolean enabled) {
		// recursive check
		if (inNotifyEnableChanged) {
			// Same guard as setSelection: calls made while enable listeners run are dropped.
			return;
		}

		// boolean equality
		if (this.enabled == enabled) {
			return;
		}

		// update
		this.enabled = enabled;

		// notify
		notifyEnableChanged();
	}

	/**
	 * Mirrors notifySelectionChanged: it raises the guard, notifies a copy of the listeners, logs
	 * their exceptions and resets the guard in finally.
	 */
	private void notifyEnableChanged() {
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;

				OptionEnableEvent event = new OptionEnableEvent(this);
				Set<IOptionEnableListener> enableListenersCopy = new HashSet<IOptionEnableListener>(enableListeners);
				for (IOptionEnableListener listener : enableListenersCopy) {
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						SWUtility.logException("Exception when notifying option enable changed", e);
					}
				}
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}

	/**
	 * @return masked true/false
	 */
	public boolean getMasked() {
		return masked;
	}

	/**
	 * @param maksed
	 *            masked true/false
	 */
	public void setMasked(boolean maksed) {
		// Only stored and returned; the lookups in this class filter on each item's masked flag,
		// not on this one.
		this.masked = maksed;
	}

	/**
	 * @param condition
	 *            condition
	 */
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	/**
	 * @param issueChecker
	 *            issueChecker
	 */
	public void setIssueChecke(IOptionIssueChecker issueChecker) {
		this.issueChecker = issueChecker;
	}

	/**
	 * Attache to configuration
	 */
	public void attachTo(IConfiguration configuration) {
		// attach source
		this.source = configuration.getAdapter(IConfigurationOptionSource.class);

		// attach issue checker
		if (issueChecker != null) {
			issueChecker.attachTo(this);
		}

		// attach condition to check auto
		if (condition != null) {
			// Uses the allocatable taken from peers in addTo.
			condition.attachTo(allocatable);
			// attach condition listener to check
			if (!condition.getMasked()) {
				// Syncs enabled once before the listener is registered; setEnabled does nothing if
				// the value is already equal. Each attachTo call registers one more listener.
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(new IConditionEffectiveListener() {
					public void effectiveChanged(ConditionEffectiveEvent event) {
						// Reads the condition's current effective value instead of anything
						// carried by the event.
						Option.this.setEnabled(Option.this.condition.getEffective());
					}
				});
			}
		}

		// attach items
		for (IItem item : getItems()) {
			item.attachTo(configuration);
		}
	}

	/**
	 * Dettache from configuration
	 */
	public void dettachFrom(IConfiguration configuration) {
		// dettache items
		for (IItem item : getItems()) {
			item.dettachFrom(configuration);
		}
	}

	////////////// internal
	public void addValue(Item item) {
		// Indexes the item under its current id and then calls item.addTo with this option. The
		// four variants below differ only in where the ordered map places the entry.
		values.put(item.getId(), item);
		item.addTo(this);
	}

	public void addValueTail(Item item) {
		values.putTail(item.getId(), item);
		item.addTo(this);
	}

	public void addValueHead(Item item) {
		values.putHead(item.getId(), item);
		item.addTo(this);
	}

	public void addValueAfter(String relativeKey, Item item) {
		values.putAfter(relativeKey, item.getId(), item);
		item.addTo(this);
	}

	public void addValueBefore(String relativeKey, Item item) {
		values.putBefore(relativeKey, item.getId(), item);
		item.addTo(this);
	}

	////////////// IOptionEnableListener
	public void addEnableListener(IOptionEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new HashSet<IOptionEnableListener>();
		}
		// A HashSet registers an equal listener only once, so adding it twice still gives one
		// notification.
		enableListeners.add(listener);
	}

	public void removeEnableListener(IOptionEnableListener listener) {
		// Removing a listener before any was added is a no-op.
		if (enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}

	////////////// IOptionSelectionListener
	public void addSelectionListener(IOptionSelectionListener listener) {
		if (selectionListeners == null) {
			selectionListeners = new HashSet<IOptionSelectionListener>();
		}
		selectionListeners.add(listener);
	}

	public void removeSelectionListener(IOptionSelectionListener listener) {
		if (selectionListeners == null) {
			return;
		}
		selectionListeners.remove(listener);
	}

	public IConfigurationOptionSource getSource() {
		return source;
	}

	public AllocatableOptionSource getPeers() {
		return peers;
	}

	public void addTo(AllocatableOptionSource peers) {
		// peers must be non-null because its allocatable is read at once; this is the value
		// attachTo later hands to the condition.
		this.peers = peers;
		this.allocatable = peers.getAllocatable();
	}

	////////////// adapters
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		// Types are matched with ==, so a subtype or supertype of a listed interface falls through
		// to the registered adapters. The four serializers are built fresh on each call, and
		// FullDeserializer captures the item map when it is created, so it must be fetched after
		// the items are added.
		if (IOptionIssueChecker.class == adapter) {
			return (T) issueChecker;
		}

		if (ICondition.class == adapter) {
			return (T) condition;
		}

		if (Allocatable.class == adapter) {
			return (T) allocatable;
		}

		if (IOptionSerializer.class == adapter) {
			return (T) new Serializer();
		}
		if (IOptionDeserializer.class == adapter) {
			return (T) new Deserializer();
		}

		if (IOptionFullSerializer.class == adapter) {
			return (T) new FullSerializer();
		}
		if (IOptionFullDeserializer.class == adapter) {
			return (T) new FullDeserializer();
		}

		if (IOptionCGP3Deserializer.class == adapter) {
			return (T) cgp3Deserializer;
		}

		if (IOptionCGP4Deserializer.class == adapter) {
			return (T) cgp4Deserializer;
		}

		if (adapters != null) {
			// Falls back to registered adapters, returning null for an unknown type.
			return (T) adapters.get(adapter);
		}
		return null;
	}

	public void registerAdapter(Class type, Object object) {
		if (adapters == null) {
			adapters = new HashMap<Class, Object>();
		}
		// A second registration for the same type replaces the first.
		adapters.put(type, object);
	}

	public void setCGPDeserializer(String mappingCtrol) {
		// Chooses a deserializer pair from the control name alone, with no custom object.
		setCGPDeserializer(mappingCtrol, null);
	}

	public void setCGPDeserializer(String mappingCtrol, Object cgpDeserializer) {
		// defaults
		cgp3Deserializer = new CGP3ButtonDeserializer();
		cgp4Deserializer = new CGP4ButtonDeserializer();

		// cgp3 and cgp4 share one chain: only the first matching branch applies
		if (cgpDeserializer instanceof IOptionCGP3Deserializer) {
			cgp3Deserializer = (IOptionCGP3Deserializer) cgpDeserializer;
		} else if ("CGP3RadioButton".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3ButtonDeserializer();
		} else if ("CGP3AdditionalRadioButton".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3AdditionalRadioButtonDeserializer();
		} else if ("CGP3CheckBox".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3ButtonDeserializer();
		} else if ("CGP3TextBox".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3TextBoxDeserializer();
		} else if ("CGP3StaticCombo".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3StaticComboDeserializer();
		} else if ("CGP3DynamicCombo".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3DynamicComboDeserializer();
		} else if ("CGP3InputableCombo".equals(mappingCtrol)) {
			cgp3Deserializer = new CGP3InputableComboDeserializer();
		} else if (cgpDeserializer instanceof IOptionCGP4Deserializer) {
			cgp4Deserializer = (IOptionCGP4Deserializer) cgpDeserializer;
		} else if ("CGP4RadioButton".equals(mappingCtrol)) {
			cgp4Deserializer = new CGP4ButtonDeserializer();
		} else if ("CGP4CheckBox".equals(mappingCtrol)) {
			cgp4Deserializer = new CGP4CheckBoxDeserializer();
		} else if ("CGP4TextBox".equals(mappingCtrol)) {
			cgp4Deserializer = new CGP4TextBoxDeserializer();
		} else if ("CGP4StaticCombo".equals(mappingCtrol)) {
			cgp4Deserializer = new CGP4StaticComboDeserializer();
		} else if ("CGP4InputableCombo".equals(mappingCtrol)) {
			cgp4Deserializer = new CGP4InputableComboDeserializer();
		} else if ("CGP4Button".equals(mappingCtrol)) {
			cgp4Deserializer = new CGP4FixButtonDeserializer();
		}

		// Both deserializers, the chosen one and the untouched default, are initialized against
		// this option.
		cgp3Deserializer.intialize(this);
		cgp4Deserializer.intialize(this);
	}

	/**
	 * Writes the id, selection and enabled flag, plus one child for each unmasked item that offers
	 * an IItemSerializer; items without one are skipped silently.
	 */
	private class Serializer implements IOptionSerializer {
		@Override
		public Memento serialize() {
			Memento memento = new Memento("option", getId());
			memento.putString("selection", selection);
			memento.putBoolean("enabled", enabled);
			for (IItem item : getItems()) {
				IItemSerializer serializer = item.getAdapter(IItemSerializer.class);
				if (serializer == null) {
					continue;
				}
				memento.putChild(serializer.serialize());
			}
			return memento;
		}
	}

	/**
	 * Also writes functionId and name. Each item's full serialization is what FullDeserializer
	 * later reads back through the item's functionId.
	 */
	private class FullSerializer implements IOptionFullSerializer {
		@Override
		public Memento serialize() {
			Memento memento = new Memento("option", getId());
			memento.putString("functionId", functionId);
			memento.putString("selection", selection);
			memento.putBoolean("enabled", enabled);
			memento.putString("name", name);

			for (IItem item : getItems()) {
				IItemFullSerializer serializer = item.getAdapter(IItemFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				memento.putChild(serializer.serialize());
			}
			return memento;
		}
	}

	private class Deserializer implements IOptionDeserializer {
		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			// When the tracker does not transfer, nothing changes and success stays false.
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			// Assigned directly, so no listener, dirty marking or event follows. Success is set
			// before any item is restored.
			selection = memento.getString("selection");
			optionTracker.setSuccess(true);

			// item
			for (Memento itemMemento : memento.getChildren("item")) {
				// Items are matched by id; ids that are missing or masked here are skipped.
				IItem item = getItem(itemMemento.getId());
				if (item == null) {
					continue;
				}

				IItemDeserializer deserializer = item.getAdapter(IItemDeserializer.class);
				if (deserializer == null) {
					continue;
				}

				deserializer.deserialize(itemMemento);
			}
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			// Matches only when the stored selection names an unmasked item; the match tracker is
			// given that item together with the memento.
			String mementoedSelection = memento.getString("selection");
			if (containsItem(mementoedSelection)) {
				return new OptionItemMatchTracker(Option.this, getItem(mementoedSelection), memento);
			} else {
				return new OptionItemMismatchTracker(Option.this, memento);
			}
		}
	}

	private class FullDeserializer implements IOptionFullDeserializer {
		/**
		 * Built once when the deserializer is created: it maps each unmasked item's functionId to
		 * that item. If two items share a function id, the later one in item order wins.
		 */
		private Map<String, IItem> items = getItemMap();

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			// The stored selection is an item id from the saved data. It is translated through
			// that child's functionId into the current item's id; for example, selection "a",
			// child "a" with functionId "f1", and current item "b" with functionId "f1" give
			// selection "b".
			String selectedItemId = memento.getString("selection");
			optionTracker.setSuccess(true);

			// item
			for (Memento itemMemento : memento.getChildren("item")) {
				// current selection item
				if (selectedItemId.equals(itemMemento.getId())) {
					IItem selectedItem = items.get(itemMemento.getString("functionId"));
					if (selectedItem != null) {
						selection = selectedItem.getId();
					}
				}

				// items are matched by function id
				IItem item = items.get(itemMemento.getString("functionId"));
				if (item == null) {
					continue;
				}

				IItemFullDeserializer deserializer = item.getAdapter(IItemFullDeserializer.class);
				if (deserializer == null) {
					continue;
				}

				deserializer.deserialize(itemMemento);
			}
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			String selectedItemId = memento.getString("selection");
			String selectedItemFunctionId = null;
			// If several children carry the selected id, the last one decides. If none does, the
			// lookup key stays null, which matches only when some item has a null functionId.
			for (Memento itemMemento : memento.getChildren("item")) {
				if (selectedItemId.equals(itemMemento.getId())) {
					selectedItemFunctionId = itemMemento.getString("functionId");
				}
			}
			if (items.containsKey(selectedItemFunctionId)) {
				return new OptionItemMatchTracker(Option.this, items.get(selectedItemFunctionId), memento);
			} else {
				return new OptionItemMismatchTracker(Option.this, memento);
			}
		}

		private Map<String, IItem> getItemMap() {
			Map<String, IItem> items = new HashMap<String, IItem>();
			for (IItem item : getItems()) {
				items.put(item.getFunctionId(), item);
			}
			return items;
		}
	}

	// CGP3 RadioButton / CheckBox Control
	private class CGP3ButtonDeserializer extends AbstractOptionCGP3Deserializer {
		/**
		 * Filled by testDeserialize. deserialize reads it, so both calls must go to the same
		 * instance, in that order; getAdapter returns the same stored instance each time.
		 */
		private Map<String, IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			// The memento's value is used as a key into the map built in testDeserialize; the
			// selection is assigned directly, without notification.
			Option.this.selection = items.get(memento.getString("value")).getId();
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemMap(Option.this);

			String selection = memento.getString("value");
			// Matches only when the value is a key of the item map.
			if (items.containsKey(selection)) {
				return new OptionMatchCGP3Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP3Tracker(Option.this);
			}
		}
	}

	// CGP3 AdditionalRadioButton Control
	private class CGP3AdditionalRadioButtonDeserializer extends AbstractOptionCGP3Deserializer {
		private Map<String, IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			// Uses the whole macro setting, because each item has its own child instead of the
			// option having one entry.
			return macroSetting;
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// get 
			Memento memento = optionTracker.getMemento();
			List<Memento> mementos = new ArrayList<Memento>();
			for (IItem item : Option.this.getItems()) {
				// For each unmasked item, in item order, collects the "setting" child whose name
				// equals that item's mapping key.
				mementos.add(memento.getChild("setting", "name", item.getMappingKey()));
			}

			// set
			for (Memento mementoChecked : mementos) {
				String selection = mementoChecked.getString("value");
				// Every child whose value is "true" overwrites the selection, so the last one in
				// item order wins. If none matches, success stays false.
				if ("true".equals(selection)) {
					Option.this.selection = items.get(mementoChecked.getString("name")).getId();
					optionTracker.setSuccess(true);
				}
			}
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemMap(Option.this);

			List<Memento> mementos = new ArrayList<Memento>();
			for (IItem item : Option.this.getItems()) {
				mementos.add(memento.getChild("setting", "name", item.getMappingKey()));
			}

			// One child without a value is enough for a mismatch; a match requires every item's
			// setting to carry a value.
			for (Memento mementoChecked : mementos) {
				String selection = mementoChecked.getString("value");
				if (selection == null) {
					return new OptionMismatchCGP3Tracker(Option.this);
				}
			}

			return new OptionMatchCGP3Tracker(Option.this, memento);
		}
	}

	// CGP3 Dynamic ComboBox Control
	private class CGP3DynamicComboDeserializer extends AbstractOptionCGP3Deserializer {
		private List<IItem> items;

		@Override
		public boolean afterAttachDeserialize() {
			return true;
		}

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			// The value is a position in the item list from testDeserialize; for example, "2" with
			// three items selects the third. Unlike the static combo, this goes through
			// setSelection, so listeners, dirty marking and events all follow.
			int selection = Integer.parseInt(memento.getString("value"));
			Option.this.setSelection(items.get(selection).getId());
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemList(Option.this);
			// parseInt throws NumberFormatException when the value is missing or not a number.
			int selection = Integer.parseInt(memento.getString("value"));
			// A valid index lies from 0 to size - 1; with three items, "3" or "-1" gives a
			// mismatch.
			if (selection < 0) {
				return new OptionMismatchCGP3Tracker(Option.this);
			} else if (items.size() > selection) {
				return new OptionMatchCGP3Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP3Tracker(Option.this);
			}
		}
	}

	// CGP3 StaticComboBox Control
	private class CGP3StaticComboDeserializer extends AbstractOptionCGP3Deserializer {
		/**
		 * Same index rule as the dynamic combo, but deserialize assigns the field directly, so no
		 * notification follows.
		 */
		private List<IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			int selection = Integer.parseInt(memento.getString("value"));
			Option.this.selection = items.get(selection).getId();
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemList(Option.this);
			int selection = Integer.parseInt(memento.getString("value"));
			if (selection < 0) {
				return new OptionMismatchCGP3Tracker(Option.this);
			} else if (items.size() > selection) {
				return new OptionMatchCGP3Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP3Tracker(Option.this);
			}
		}
	}

	// CGP3 TextBox Control
	private class CGP3TextBoxDeserializer extends AbstractOptionCGP3Deserializer {
		/**
		 * Set by testDeserialize and used by deserialize, which selects the dynamic item and
		 * stores the memento's text as its input.
		 */
		private IDynamicItem dynamicItem;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			Option.this.selection = dynamicItem.getId();
			dynamicItem.setInput(memento.getString("value"));
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			dynamicItem = getDynamicItem(Option.this);
			String text = memento.getString("value");
			// Matches only when the option has a dynamic item and the setting carries a value.
			if ((dynamicItem != null) && (text != null)) {
				return new OptionMatchCGP3Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP3Tracker(Option.this);
			}
		}
	}

	// CGP3 InputableComboBox Control
	private class CGP3InputableComboDeserializer extends AbstractOptionCGP3Deserializer {
		/**
		 * Follows the same steps as the CGP3 text box: select the dynamic item, then store the
		 * text as its input.
		 */
		private IDynamicItem dynamicItem;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			Option.this.selection = dynamicItem.getId();
			dynamicItem.setInput(memento.getString("value"));
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			dynamicItem = getDynamicItem(Option.this);
			String text = memento.getString("value");
			if ((dynamicItem != null) && (text != null)) {
				return new OptionMatchCGP3Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP3Tracker(Option.this);
			}
		}
	}

	// CGP4 RadioButton Control
	private class CGP4ButtonDeserializer extends AbstractOptionCGP4Deserializer {
		/**
		 * Serves as the CGP4 default from setCGPDeserializer. It reads the whole macro setting and
		 * looks for a "SerializableData" child per item mapping key.
		 */
		private Map<String, IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return macroSetting;
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// get 
			Memento memento = optionTracker.getMemento();
			List<Memento> mementos = new ArrayList<Memento>();
			for (IItem item : Option.this.getItems()) {
				mementos.add(memento.getChild("SerializableData", "name", item.getMappingKey()));
			}

			// set
			for (Memento mementoChecked : mementos) {
				// Reads the "Checked" element of each item's child; this assumes the child and
				// element exist. The comparison is case-sensitive with "True", unlike the CGP3
				// radio, which uses "true". The last checked item in item order wins.
				Memento optionMemento = mementoChecked.getChild("DataElement", "key", "Checked");
				String selection = optionMemento.getString("value");
				if ("True".equals(selection)) {
					Option.this.selection = items.get(mementoChecked.getString("name")).getId();
					optionTracker.setSuccess(true);
				}
			}
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemMap(Option.this);

			List<Memento> mementos = new ArrayList<Memento>();
			for (IItem item : Option.this.getItems()) {
				mementos.add(memento.getChild("SerializableData", "name", item.getMappingKey()));
			}

			// Any item whose "Checked" element lacks a value gives a mismatch.
			for (Memento mementoChecked : mementos) {
				Memento optionMemento = mementoChecked.getChild("DataElement", "key", "Checked");
				String selection = optionMemento.getString("value");
				if (selection == null) {
					return new OptionMismatchCGP4Tracker(Option.this);
				}
			}

			return new OptionMatchCGP4Tracker(Option.this, memento);
		}
	}

	// CGP4 CheckBox Control
	private class CGP4CheckBoxDeserializer extends AbstractOptionCGP4Deserializer {
		private Map<String, IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			Option.this.selection = items.get(memento.getString("value")).getId();
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemMap(Option.this);

			// Narrows to the "Checked" element and passes only that element to the match tracker,
			// so deserialize reads its value as a key into the item map.
			memento = memento.getChild("DataElement", "key", "Checked");
			if (memento == null) {
				return new OptionMismatchCGP4Tracker(Option.this);
			}
			String valueString = memento.getString("value");
			// Matches only when the element exists, has a value, and that value is a key of the
			// item map.
			if (valueString != null && items.containsKey(valueString)) {
				return new OptionMatchCGP4Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP4Tracker(Option.this);
			}
		}
	}

	// CGP4 TextBox Control
	private class CGP4TextBoxDeserializer extends AbstractOptionCGP4Deserializer {
		private IDynamicItem dynamicItem;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			Option.this.selection = dynamicItem.getId();
			dynamicItem.setInput(memento.getString("value"));
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			dynamicItem = getDynamicItem(Option.this);
			// Narrows to the "Text" element, whose value becomes the dynamic item's input in
			// deserialize.
			memento = memento.getChild("DataElement", "key", "Text");
			String text = memento.getString("value");
			if ((dynamicItem != null) && (text != null)) {
				return new OptionMatchCGP4Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP4Tracker(Option.this);
			}
		}
	}

	// CGP4 StaticComboBox Control
	private class CGP4StaticComboDeserializer extends AbstractOptionCGP4Deserializer {
		private Map<String, IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();

			String selection = memento.getString("value");
			Option.this.selection = items.get(selection).getId();
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			// Uses getComboItemMap, so the value is looked up as a key, not parsed as a position
			// as in the CGP3 static combo.
			items = getComboItemMap(Option.this);

			// Narrows to the "SelectedContentItem" element and passes it to the match tracker for
			// deserialize to read.
			memento = memento.getChild("DataElement", "key", "SelectedContentItem");
			String selection = memento.getString("value");
			if (items.containsKey(selection)) {
				return new OptionMatchCGP4Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP4Tracker(Option.this);
			}
		}
	}

	// CGP4 Button Control
	private class CGP4FixButtonDeserializer extends AbstractOptionCGP4Deserializer {
		private Map<String, IItem> items;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			Option.this.selection = items.get(memento.getString("value")).getId();
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			items = getItemMap(Option.this);

			// Narrows to the "Enable" element. A non-null value is enough for a match, and unlike
			// the check box variant it is not tested against the item map; deserialize then looks
			// it up there.
			memento = memento.getChild("DataElement", "key", "Enable");
			String valueString = memento.getString("value");
			if (valueString != null) {
				return new OptionMatchCGP4Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP4Tracker(Option.this);
			}
		}
	}

	// CGP4 InputableComboBox Control
	private class CGP4InputableComboDeserializer extends AbstractOptionCGP4Deserializer {
		private IDynamicItem dynamicItem;

		@Override
		public Memento getOptionSetting(Memento macroSetting) {
			return parseOptionSetting(macroSetting, Option.this.getMappingKey());
		}

		@Override
		public void deserialize(IOptionSerializeTracker optionTracker) {
			if (!optionTracker.getTransfer()) {
				return;
			}

			// set
			Memento memento = optionTracker.getMemento();
			Option.this.selection = dynamicItem.getId();
			dynamicItem.setInput(memento.getString("value"));
			optionTracker.setSuccess(true);
		}

		@Override
		public IOptionSerializeTracker testDeserialize(Memento memento) {
			dynamicItem = getDynamicItem(Option.this);
			// Narrows to the "SelectedContentText" element. Otherwise it follows the same steps as
			// the CGP4 text box: a dynamic item and a non-null value are needed for a match.
			memento = memento.getChild("DataElement", "key", "SelectedContentText");
			String text = memento.getString("value");
			if ((dynamicItem != null) && (text != null)) {
				return new OptionMatchCGP4Tracker(Option.this, memento);
			} else {
				return new OptionMismatchCGP4Tracker(Option.this);
			}
		}
	}
}
