/*
 * Holds one configuration option's current value, its default, and a set of named inputs, one of
 * which may be selected; selecting an input copies that input's value into the socket. Setters
 * skip null and unchanged arguments and tell registered listeners of enable, value, selection and
 * input changes. Once attachTo has found the owning configuration's option source, changes to the
 * selection or to the selected input also raise synchronous and asynchronous configuration-input
 * events on its project. addTo runs before attachTo so that the condition gets the allocatable
 * taken from the peers. getAdapter hands out the condition, checker and calculator, and a fresh
 * memento serializer or deserializer on each request.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.issue.IInputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.serialize.IInputSockectFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IInputSockectSerializer;
import com.velrator.cg.components.codegenerator.serialize.IInputSocketDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IInputSocketFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IInputSocketSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.InputSocketMatchTracker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.cg.components.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.event.AsynConfigurationInputEvent;
import com.velrator.cg.components.component.event.SynConfigurationInputEvent;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputSocket implements IInputSocket {

	private String socketKey;
	private String socketFunctionKey;
	private String name;
	private boolean masked;
	private boolean enabled;
	/**
	 * Current value; it stays null until addTo copies the default in, or until setValue or
	 * deserialization sets it, and setValue cannot clear it back to null.
	 */
	private Object value;
	/**
	 * Copied into value by addTo; setDefaultValue ignores null, so it can only be replaced by
	 * another non-null default.
	 */
	private Object defaultValue;
	private ValueType valueType;
	/**
	 * Id of the chosen input; it need not be a key of inputs, since the matching input may be
	 * added later or removed while still selected.
	 */
	private String selection;
	private ICondition condition;
	private IInputSocketIssueChecker issueChecker;
	private IInputSocketValueCalculator valueCalculator;

	/**
	 * Set by attachTo; while it is null no configuration-input events are sent.
	 */
	private IConfigurationOptionSource source;
	private AllocatableOptionSource peers;
	/**
	 * Taken from peers in addTo and handed to the condition in attachTo; null until addTo has run.
	 */
	private Allocatable allocatable;

	/**
	 * Inputs keyed by their id; adding an input with an id already present replaces the earlier
	 * entry.
	 */
	private Map<String, IInput> inputs = new HashMap<String, IInput>();

	/**
	 * Each listener set is created on the first add, so null means none are registered; being hash
	 * sets, a listener added twice is notified once and the notification order is undefined.
	 */
	private Set<IInputSocketEnableListener> enableListeners;
	private Set<IInputSocketInputListener> inputListeners;
	private Set<IInputSocketValueListener> valueListeners;
	private Set<IInputSocketSelectionListener> selectionListeners;

	@Override
	public String getKey() {
		return socketKey;
	}

	public void setKey(final String socketKey) {
		this.socketKey = socketKey;
	}

	@Override
	public String getFunctionKey() {
		return this.socketFunctionKey;
	}

	public void setFunctionKey(final String socketFunctionKey) {
		this.socketFunctionKey = socketFunctionKey;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public boolean getMasked() {
		return masked;
	}

	/**
	 * Only stores the flag; unlike setEnabled, no listener is told of the change.
	 */
	public void setMasked(final boolean masked) {
		if (this.masked == masked) {
			return;
		}

		this.masked = masked;
	}

	@Override
	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * Listeners hear only of real changes: setEnabled(true) on an enabled socket returns before
	 * notifying.
	 */
	public void setEnabled(final boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}

		this.enabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (enableListeners == null) {
			return;
		}

		final InputSocketEnableEvent event = new InputSocketEnableEvent(this);
		for (final IInputSocketEnableListener listener : enableListeners) {
			// Each listener is guarded, so one that throws is logged and the rest are still
			// notified.
			try {
				listener.enableChanged(event);
			} catch (final Exception e) {
				SWUtility.logException("Exception when notifying socket enable changed", e);
			}
		}
	}

	@Override
	public boolean hasValue() {
		if (value != null) {
			return true;
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue() {
		return (T) value;
	}

	/**
	 * Null is ignored, so a value cannot be cleared here, and an equal value is skipped without an
	 * event; with value 5, setValue(5) does nothing while setValue(6) stores 6 and notifies value
	 * listeners.
	 */
	@Override
	public <T> void setValue(final T value) {
		if (value == null) {
			return;
		}
		if (value.equals(getValue())) {
			return;
		}

		this.value = value;
		notifyValueChanged();
	}

	private void notifyValueChanged() {
		if (valueListeners != null) {

			final InputSockectValueEvent event = new InputSockectValueEvent(this);
			for (final IInputSocketValueListener listener : valueListeners) {
				// Unlike enable notification, an exception from a listener is not caught here and
				// reaches the caller of setValue.
				listener.valueChanged(event);
			}
		}
	}

	@Override
	public boolean hasDefaultValue() {
		if (this.defaultValue != null) {
			return true;
		}

		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getDefaultValue() {
		return (T) this.defaultValue;
	}

	public <T> void setDefaultValue(final T defaultValue) {
		if (defaultValue == null) {
			return;
		}

		this.defaultValue = defaultValue;
	}

	public void setValueType(final ValueType valueType) {
		this.valueType = valueType;
	}

	public ValueType getValueType() {
		return this.valueType;
	}

	/**
	 * Needs a non-null argument; returns false while there is no selection.
	 */
	@Override
	public boolean isSelected(final String input) {
		return input.equals(getSelection());
	}

	@Override
	public boolean hasSelection() {
		if (selection != null) {
			return true;
		}

		return false;
	}

	@Override
	public String getSelection() {
		return this.selection;
	}

	/**
	 * Example: with selection a and an input b whose value is 3, setSelection(b) stores b and
	 * copies 3 into the socket, firing value listeners first if 3 differs from the current value.
	 * Selection listeners then receive an event carrying a, and configuration events follow when a
	 * source is attached.
	 */
	@Override
	public void setSelection(final String selection) {
		if (selection == null) {
			return;
		}
		if (selection.equals(getSelection())) {
			return;
		}

		activeLeave();
		final String oldSelection = this.selection;
		this.selection = selection;
		activeEnter();

		notifySelectionChanged(oldSelection);
	}

	private void activeLeave() {
		if (!hasSelection()) {
			return;
		}

		final String selection = getSelection();
		final boolean exist = containsInput(selection);
		if (!exist) {
			return;
		}
	}

	/**
	 * Does nothing when there is no selection or the selected id has no input yet; otherwise it
	 * routes the input's value through setValue, so a null or equal value leaves the socket
	 * unchanged.
	 */
	private void activeEnter() {
		if (!hasSelection()) {
			return;
		}

		final String selection = getSelection();
		final boolean exist = containsInput(selection);
		if (!exist) {
			return;
		}

		// take over the value of the newly selected input
		final IInput activeInput = getInput(selection);

		setValue(activeInput.getValue());
	}

	private void notifySelectionChanged(final String oldSelection) {
		if (selectionListeners != null) {
			final InputSockectSelectionEvent event = new InputSockectSelectionEvent(this,
					oldSelection);
			for (final IInputSocketSelectionListener listener : selectionListeners) {
				listener.selectionChanged(event);
			}
		}

		// Configuration events go out only after attachTo has set source; the synchronous event is
		// sent before the asynchronous one is posted, both for the configuration's project.
		if (source != null) {
			final IConfiguration configuration = source.getConfiguration();
			SynConfigurationInputEvent.sendEvent(configuration.getProject(),
					configuration);
			AsynConfigurationInputEvent.postEvent(configuration.getProject(),
					configuration);
		}
	}

	@Override
	public boolean containsInput(final String inputId) {
		return inputs.containsKey(inputId);
	}

	@Override
	public IInput getInput(final String inputId) {
		return inputs.get(inputId);
	}

	@Override
	public Collection<IInput> getInputs() {
		// Read-only live view of the map values; it follows later adds and removes, and its
		// iteration order is not defined.
		return Collections.unmodifiableCollection(inputs.values());
	}

	/**
	 * The input is stored and told of this socket before the selection check, so an input whose id
	 * was selected earlier becomes active when it arrives and its value is copied in.
	 */
	public void addInput(final IInput input) {
		final String inputId = input.getId();
		inputs.put(inputId, input);

		input.addTo(this);
		if (inputId.equals(getSelection())) {
			activeEnter();
		}
		notifyInputsAdded(input);
	}

	private void notifyInputsAdded(final IInput input) {
		if (inputListeners != null) {
			final InputSockectInputEvent event = InputSockectInputEvent.getAddedEvent(this,
					input);
			for (final IInputSocketInputListener listener : inputListeners) {
				listener.inputChanged(event);
			}
		}

		// Configuration events are raised only when the added input is the selected one, the case
		// in which addInput copied its value in.
		if (isSelected(input.getId()) && source != null) {
			final IConfiguration configuration = source.getConfiguration();
			SynConfigurationInputEvent.sendEvent(configuration.getProject(),
					configuration);
			AsynConfigurationInputEvent.postEvent(configuration.getProject(),
					configuration);
		}
	}

	/**
	 * Unknown ids are ignored. The selection is left untouched, so after the selected input is
	 * removed the selection still names it and notifyInputRemoved raises configuration events for
	 * it.
	 */
	public void removeInput(final String inputId) {
		if (!inputs.containsKey(inputId)) {
			return;
		}
		if (hasSelection() && getSelection().equals(inputId)) {
			activeLeave();
		}
		final IInput removedInput = inputs.remove(inputId);
		removedInput.removeFrom(this);
		notifyInputRemoved(removedInput);
	}

	private void notifyInputRemoved(final IInput input) {
		if (inputListeners != null) {
			final InputSockectInputEvent event = InputSockectInputEvent.getRemovedEvent(
					this, input);
			for (final IInputSocketInputListener listener : inputListeners) {
				listener.inputChanged(event);
			}
		}

		if (isSelected(input.getId()) && source != null) {
			final IConfiguration configuration = source.getConfiguration();
			SynConfigurationInputEvent.sendEvent(configuration.getProject(),
					configuration);
			AsynConfigurationInputEvent.postEvent(configuration.getProject(),
					configuration);
		}
	}

	@Override
	public IConfigurationOptionSource getSource() {
		return source;
	}

	@Override
	public AllocatableOptionSource getPeers() {
		return peers;
	}

	/**
	 * Attaches the condition to allocatable, which is null until addTo has run.
	 */
	@Override
	public void attachTo(final Configuration configuration) {
		source = configuration.getAdapter(IConfigurationOptionSource.class);
		if (condition != null) {
			condition.attachTo(this.allocatable);
			// A masked condition leaves the enabled flag alone; otherwise enabled is set from the
			// condition now, and again on each effective change through the listener registered
			// below.
			if (!condition.getMasked()) {
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(new IConditionEffectiveListener() {
					@Override
					public void effectiveChanged(final ConditionEffectiveEvent event) {
						setEnabled(condition.getEffective());
					}
				});
			}
		}

		// The checker and calculator attach after source is set, so getSource already returns it
		// when they do.
		if (issueChecker != null) {
			issueChecker.attachTo(this);
		}
		if (valueCalculator != null) {
			valueCalculator.attachTo(this);
		}
	}

	@Override
	public void dettachFrom(final IConfiguration configuraion) {
	}

	public void setCondition(final ICondition condition) {
		this.condition = condition;
	}

	public void setIssueChecker(final IInputSocketIssueChecker issueChecker) {
		this.issueChecker = issueChecker;
	}

	public void setValueCalculator(final IInputSocketValueCalculator valueCalculator) {
		this.valueCalculator = valueCalculator;
	}

	@Override
	public void addEnableListener(final IInputSocketEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new HashSet<IInputSocketEnableListener>();
		}

		enableListeners.add(listener);
	}

	@Override
	public void removeEnableListener(final IInputSocketEnableListener listener) {
		if (enableListeners == null) {
			return;
		}

		enableListeners.remove(listener);
	}

	@Override
	public void addInputListener(final IInputSocketInputListener listener) {
		if (inputListeners == null) {
			inputListeners = new HashSet<IInputSocketInputListener>();
		}

		inputListeners.add(listener);
	}

	@Override
	public void removeInputListener(final IInputSocketInputListener listener) {
		if (inputListeners == null) {
			return;
		}

		inputListeners.remove(listener);
	}

	@Override
	public void addValueListener(final IInputSocketValueListener listener) {
		if (valueListeners == null) {
			valueListeners = new HashSet<IInputSocketValueListener>();
		}

		valueListeners.add(listener);
	}

	@Override
	public void removeValueListener(final IInputSocketValueListener listener) {
		if (valueListeners == null) {
			return;
		}

		valueListeners.remove(listener);
	}

	@Override
	public void addSelectionListener(final IInputSocketSelectionListener listener) {
		if (selectionListeners == null) {
			selectionListeners = new HashSet<IInputSocketSelectionListener>();
		}

		selectionListeners.add(listener);
	}

	@Override
	public void removeSelectionListener(final IInputSocketSelectionListener listener) {
		if (selectionListeners == null) {
			return;
		}

		selectionListeners.remove(listener);
	}

	/**
	 * Classes are compared by identity, so only these exact interfaces match and any other class
	 * yields null; each serializer or deserializer request builds a new inner object bound to this
	 * socket.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(final Class<T> adapter) {
		if (IInputSocketIssueChecker.class == adapter) {
			return (T) issueChecker;
		}
		if (IInputSocketValueCalculator.class == adapter) {
			return (T) valueCalculator;
		}
		if (ICondition.class == adapter) {
			return (T) condition;
		}
		if (IInputSockectSerializer.class == adapter) {
			return (T) new Serializer();
		}
		if (IInputSocketDeserializer.class == adapter) {
			return (T) new Deserializer();
		}
		if (IInputSockectFullSerializer.class == adapter) {
			return (T) new FullSerializer();
		}
		if (IInputSocketFullDeserializer.class == adapter) {
			return (T) new FullDeserializer();
		}

		return null;
	}

	/**
	 * Requires non-null peers. The default is copied straight into value, bypassing setValue, so
	 * no value event fires and a null default leaves value null.
	 */
	public void addTo(final AllocatableOptionSource peers) {
		this.peers = peers;
		this.allocatable = peers.getAllocatable();
		// default value
		this.value = this.defaultValue;
	}

	private class Serializer implements IInputSockectSerializer {

		@Override
		public Memento serialize() {
			// The memento is named isocket and keyed by the socket key; the selection is written
			// only when set, and the value is stored under the key value with the type given by
			// valueType.
			final Memento memento = new Memento("isocket", socketKey);
			if (selection != null) {
				memento.putString("selection", selection);
			}
			switch (valueType) {
			case INTEGER:
				memento.putInteger("value", (Integer) getValue());
				break;
			case STRING:
				memento.putString("value", (String) getValue());
				break;
			case BOOLEAN:
				memento.putBoolean("value", (Boolean) getValue());
				break;
			case LONG:
				memento.putLong("value", (Long) getValue());
				break;
			case DOUBLE:
				memento.putDouble("value", (Double) getValue());
				break;
			case FLOAT:
				memento.putFloat("value", (Float) getValue());
				break;
			// For any other value type no value entry is written.
			default:
				break;
			}

			return memento;
		}
	}

	private class FullSerializer implements IInputSockectFullSerializer {

		private Serializer serializer;

		private FullSerializer() {
			this.serializer = new Serializer();
		}

		@Override
		public Memento serialize() {
			// Adds the function key to the plain serializer's memento; the full deserializer below
			// does not read it back.
			final Memento memento = serializer.serialize();
			memento.putString("functionKey", socketFunctionKey);
			return memento;
		}
	}

	private class Deserializer implements IInputSocketDeserializer {

		@Override
		public void deserialize(final IInputSocketSerializeTracker socketTracker) {
			// When the tracker does not allow transfer, nothing is restored.
			if (!socketTracker.getTransfer()) {
				return;
			}

			final Memento memento = socketTracker.getMemento();
			// Fields are assigned directly rather than through setSelection and setValue, so no
			// listener or configuration event fires and the selected input's value is not copied
			// in; a memento without a selection keeps the current one.
			if (memento.contains("selection")) {
				selection = memento.getString("selection");
			}
			switch (valueType) {
			case INTEGER:
				value = memento.getInteger("value");
				break;
			case STRING:
				value = memento.getString("value");
				break;
			case BOOLEAN:
				value = memento.getBoolean("value");
				break;
			case LONG:
				value = memento.getLong("value");
				break;
			case DOUBLE:
				value = memento.getDouble("value");
				break;
			case FLOAT:
				value = memento.getFloat("value");
				break;
			default:
				break;
			}
		}

		@Override
		public IInputSocketSerializeTracker testDeserialize(final Memento memento) {
			// Pairs this socket with the memento in a match tracker, which deserialize later
			// consults through getTransfer.
			return new InputSocketMatchTracker(InputSocket.this, memento);
		}
	}

	private class FullDeserializer implements IInputSocketFullDeserializer {

		private Deserializer deserilizer;

		private FullDeserializer() {
			this.deserilizer = new Deserializer();
		}

		@Override
		public void deserialize(final IInputSocketSerializeTracker socketTracker) {
			// Delegates wholly to the plain deserializer, reading the same entries.
			deserilizer.deserialize(socketTracker);
		}

		@Override
		public IInputSocketSerializeTracker testDeserialize(final Memento memento) {
			return deserilizer.testDeserialize(memento);
		}
	}
}
