/*
 * Holds one output socket's typed value and enabled flag, and tells registered listeners when
 * either changes. addTo stores the peer source, takes its allocatable and resets the value to the
 * default. attachTo then gets the option source from the configuration, attaches the condition to
 * that allocatable and attaches the issue checker and the value calculator. Whether the condition
 * is attached to a real allocatable or to null depends on whether addTo ran first. Serializer and
 * deserializer adapters from getAdapter save and restore the value under the "value" key, using
 * the Memento method that matches valueType.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.SWUtility;
import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.issue.IOutputSocketIssueChecker;
import com.velrator.cg.components.codegenerator.serialize.IOutputSockectFullSerializer;
import com.velrator.cg.components.codegenerator.serialize.IOutputSockectSerializer;
import com.velrator.cg.components.codegenerator.serialize.IOutputSocketDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IOutputSocketFullDeserializer;
import com.velrator.cg.components.codegenerator.serialize.IOutputSocketSerializeTracker;
import com.velrator.cg.components.codegenerator.serialize.OutputSocketMatchTracker;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.setting.ICondition;
import com.velrator.cg.components.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.cg.components.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.service.serialize.Memento;

import java.util.HashSet;
import java.util.Set;

public class OutputSocket implements IOutputSocket {

	private String socketKey;
	private String socketFunctionKey;
	private String name;
	/**
	 * Changing masked notifies no one; only changes to enabled reach the listeners.
	 */
	private boolean masked;
	private boolean enabled;
	/**
	 * A null value means hasValue is false. setValue never stores null, but addTo and the
	 * Deserializer write this field directly.
	 */
	private Object value;
	private Object defaultValue;
	private ValueType valueType;
	
	private ICondition condition;
	private IOutputSocketIssueChecker issueChecker;
	private IOutputSocketValueCalculator valueCalculator;
	private IConfigurationOptionSource source;
	private AllocatableOptionSource peers;
	private Allocatable allocatable;
	
	/**
	 * Both listener sets stay null until their first add. As HashSets, they keep an equal listener
	 * only once and call listeners in no set order.
	 */
	private Set<IOutputSocketEnableListener> enableListeners;
	private Set<IOutputSocketValueListener> socketListeners;
	
	public OutputSocket() {
		super();
	}
	
	@Override
	public String getKey() {
		return socketKey;
	}
	public void setKey(String socketKey) {
		this.socketKey = socketKey;
	}
	
	@Override
	public String getFunctionKey() {
		return socketFunctionKey;
	}
	public void setFunctionKey(String socketFunctionKey) {
		this.socketFunctionKey = socketFunctionKey;
	}
	
	@Override
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public boolean getMasked() {
		return masked;
	}
	public void setMasked(boolean masked) {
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
	 * Listeners fire only when the flag flips, so calling setEnabled(true) twice in a row notifies
	 * them once.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		notifyEnableChanged();
	}
	/**
	 * Each listener runs in its own try, so one that throws is logged and the remaining listeners
	 * still get the event.
	 */
	private void notifyEnableChanged() {
		if (this.enableListeners != null) {
			OutputSocketEnableEvent event = new OutputSocketEnableEvent(this);
			for (IOutputSocketEnableListener listener : enableListeners) {
				try {
					listener.enableChanged(event);
				}
				catch (Exception e) {
					SWUtility.logException("Exception when notifying socket enable changed", e);
				}
			}
		}
	}
	
	@Override
	public boolean hasValue() {
		if (this.value != null) {
			return true;
		}
		
		return false;
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue() {
		return (T)this.value;
	}
	@Override
	public <T> void setValue(T value) {
		if (value == null) {
			return;
		}
		
		if (value.equals(this.getValue())) {
			return;
		}
		
		this.value = value;
		notifyValueChanged();
	}
	private void notifyValueChanged() {
		if (this.socketListeners != null) {
			OutputSockectValueEvent event = new OutputSockectValueEvent(this);
			for (IOutputSocketValueListener listener : socketListeners) {
				try {
					listener.valueChanged(event);
				}
				catch (Exception e) {
					SWUtility.logException("Exception when notifying socket value changed", e);
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getDefaultValue(){
		return (T)this.defaultValue;
	}
	/**
	 * A null default is ignored and the earlier default stays.
	 */
	public <T> void setDefaultValue(T defaultValue) {
		if (defaultValue == null) {
			return;
		}
		
		this.defaultValue = defaultValue;
	}
	
	public void setValueType(ValueType valueType) {
		this.valueType = valueType;
	}
	public ValueType getValueType(){
		return this.valueType;
	}
	
	@Override
	public IConfigurationOptionSource getSource() {
		return this.source;
	}
	@Override
	public AllocatableOptionSource getPeers() {
		return this.peers;
	}
	
	@Override
	public void attachTo(Configuration configuration) {
		// The condition below is attached to the allocatable that addTo stored, which is null if
		// addTo has not run yet.
		source = configuration.getAdapter(IConfigurationOptionSource.class);
		
		if (this.condition != null) {
			this.condition.attachTo(this.allocatable);

			// Only an unmasked condition drives enabled: it sets the flag at once and then again
			// from a listener on every effective change. With a masked condition, enabled keeps
			// its current value.
			if (!this.condition.getMasked()) {
				this.setEnabled(this.condition.getEffective());
				this.condition.addEffectiveListener(new IConditionEffectiveListener() {
					@Override
					public void effectiveChanged(ConditionEffectiveEvent event) {
						OutputSocket.this.setEnabled(OutputSocket.this.condition.getEffective());
					}
				});
			}
		}
		
		if (this.issueChecker != null) {
			this.issueChecker.attachTo(this);
		}
		
		if (this.valueCalculator != null) {
			this.valueCalculator.attachTo(this);
		}
	}
	@Override
	public void dettachFrom(IConfiguration configuraion) {
		
	}
	
	public void setIssueChecker(IOutputSocketIssueChecker issueChecker) {
		this.issueChecker = issueChecker;
	}
	public void setValueCalculator(IOutputSocketValueCalculator valueCalculator) {
		this.valueCalculator = valueCalculator;
	}
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}
	
	@Override
	public void addEnableListener(IOutputSocketEnableListener listener) {
		if (this.enableListeners == null) {
			this.enableListeners = new HashSet<IOutputSocketEnableListener>();
		}
		this.enableListeners.add(listener);
	}
	@Override
	public void removeEnableListener(IOutputSocketEnableListener listener) {
		if (this.enableListeners == null) {
			return;
		}
		
		this.enableListeners.remove(listener);
	}
	@Override
	public void addValueListener(IOutputSocketValueListener listener) {
		if (this.socketListeners == null) {
			this.socketListeners = new HashSet<IOutputSocketValueListener>();
		}
		this.socketListeners.add(listener);
	}
	@Override
	public void removeValueListener(IOutputSocketValueListener listener) {
		if (this.socketListeners == null) {
			return;
		}
		
		this.socketListeners.remove(listener);
	}
	/**
	 * The value is reset to the default by direct assignment rather than through setValue. So no
	 * value event fires, and a null default clears the value.
	 */
	public void addTo(AllocatableOptionSource peers){
		this.peers = peers;
		this.allocatable = peers.getAllocatable();
		
		this.value = this.defaultValue;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (IOutputSocketIssueChecker.class == adapter) {
			return (T)this.issueChecker;
		}
		if (IOutputSocketValueCalculator.class == adapter) {
			return (T)this.valueCalculator;
		}
		if (ICondition.class == adapter) {
			return (T)this.condition;
		}
		if (IOutputSockectSerializer.class == adapter) {
			return (T)new Serializer();
		}
		if (IOutputSocketDeserializer.class == adapter) {
			return (T)new Deserializer();
		}
		if (IOutputSockectFullSerializer.class == adapter) {
			return (T)new FullSerializer();
		}
		if (IOutputSocketFullDeserializer.class == adapter) {
			return (T)new FullDeserializer();
		}
		return null;
	}
	
	private class Serializer implements IOutputSockectSerializer {
		@Override
		public Memento serialize() {
			// The memento is typed "osocket" and named by the socket key. The held value must be
			// of the Java class that matches valueType, because it is cast before it is stored.
			Memento memento = new Memento("osocket", OutputSocket.this.socketKey);
			
			switch(OutputSocket.this.valueType) {
			case BOOLEAN:
				memento.putBoolean("value", (Boolean)OutputSocket.this.getValue());
				break;
			case DOUBLE:
				memento.putDouble("value", (Double)OutputSocket.this.getValue());
				break;
			case FLOAT:
				memento.putFloat("value", (Float)OutputSocket.this.getValue());
				break;
			case INTEGER:
				memento.putInteger("value", (Integer)OutputSocket.this.getValue());
				break;
			case LONG:
				memento.putLong("value", (Long)OutputSocket.this.getValue());
				break;
			case STRING:
				memento.putString("value", (String)OutputSocket.this.getValue());
				break;
			}
			
			return memento;
		}
	}
	
	private class FullSerializer implements IOutputSockectFullSerializer {
		private Serializer serializer;
		
		private FullSerializer() {
			this.serializer = new Serializer();
		}
		
		@Override
		public Memento serialize(){
			Memento memento = this.serializer.serialize();
			// Adds the function key on top of the basic memento. The deserializers never read it
			// back.
			memento.putString("functionKey", OutputSocket.this.socketFunctionKey);
			
			return memento;
		}
	}
	
	private class Deserializer implements IOutputSocketDeserializer {
		@Override
		public void deserialize(IOutputSocketSerializeTracker socketTracker) {
			// Nothing is restored unless the tracker reports a transfer. The field is then written
			// directly, so value listeners are not notified.
			if (!socketTracker.getTransfer()) {
				return;
			}
			
			Memento memento = socketTracker.getMemento();
			switch(OutputSocket.this.valueType) {
			case BOOLEAN:
				OutputSocket.this.value = memento.getBoolean("value");
				break;
			case DOUBLE:
				OutputSocket.this.value = memento.getDouble("value");
				break;
			case FLOAT:
				OutputSocket.this.value = memento.getFloat("value");
				break;
			case INTEGER:
				OutputSocket.this.value = memento.getInteger("value");
				break;
			case LONG:
				OutputSocket.this.value = memento.getLong("value");
				break;
			case STRING:
				OutputSocket.this.value = memento.getString("value");
				break;
			}
			
		}

		@Override
		public IOutputSocketSerializeTracker testDeserialize(Memento memento) {
			return new OutputSocketMatchTracker(OutputSocket.this, memento);
		}
	}
	
	private class FullDeserializer implements IOutputSocketFullDeserializer {
		/**
		 * Delegates both calls to a plain Deserializer, so a full restore reads only the value.
		 */
		private Deserializer deserializer;
		
		private FullDeserializer() {
			this.deserializer = new Deserializer();
		}
		
		@Override
		public void deserialize(IOutputSocketSerializeTracker socketTracker) {
			this.deserializer.deserialize(socketTracker);
		}

		@Override
		public IOutputSocketSerializeTracker testDeserialize(Memento memento) {
			return this.deserializer.testDeserialize(memento);
		}
	}
}
