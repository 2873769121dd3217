/*
 * Holds one synchronisation binding's id, key and option reference, and keeps an effective flag in
 * step with an attached condition. addTo must run before getOption or initialize, because both
 * read the allocatable it stores, and setCondition must run before initialize, which dereferences
 * the condition. initialize resolves the configuration's sync source, attaches the condition to
 * the allocatable and, unless the condition is masked, copies its effective state and follows
 * later changes. Each real change of the flag is pushed to the registered listeners as an event
 * carrying this binding.
 */
package com.velrator.cg.components.codegenerator.syn;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;

import java.util.HashSet;
import java.util.Set;

public class SynBinding implements ISynBinding {

	private String id;
	private String key;
	private String optionId;
	private boolean effective;
	private ISynSource source;
	private ICondition condition;
	private Allocatable allocatable;
	private Set<ISynBindingEffectiveListener> effectiveChangedListeners;

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * The option is looked up on every call through the allocatable's option-source adapter;
	 * setOption only stores the id.
	 */
	public IOption getOption() {
		return this.allocatable.getAdapter(IAllocatableOptionSource.class).getOption(this.optionId);
	}

	public void setOption(String optionId) {
		this.optionId = optionId;
	}

	public boolean getEffective() {
		return this.effective;
	}

	/**
	 * Setting the current value again returns early, so listeners hear only real transitions:
	 * false to true fires once, and a second true fires nothing.
	 */
	public void setEffective(boolean effective) {
		if (this.effective == effective) {
			return;
		}
		this.effective = effective;
		notifyEffectiveChanged();
	}

	private void notifyEffectiveChanged() {
		// The set is created lazily on the first registration, so null means no listener was ever
		// added; one event object is shared by all listeners.
		if (null != this.effectiveChangedListeners) {
			SynBindingEffectiveEvent event = new SynBindingEffectiveEvent(this);
			for (ISynBindingEffectiveListener listener : this.effectiveChangedListeners) {
				listener.effectiveChanged(event);
			}
		}
	}

	public ISynSource getSource() {
		return this.source;
	}

	private void setSource(ISynSource source) {
		this.source = source;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	public void initialize(ISynServiceEntry entry) {
		this.setSource(this.allocatable.getConfiguration().getAdapter(IConfigurationSynSource.class));
		this.condition.attachTo(this.allocatable);
		// A masked condition leaves the flag at its current value and registers no listener, so
		// its later changes are not followed.
		if (!this.condition.getMasked()) {
			this.setEffective(this.condition.getEffective());
			this.condition.addEffectiveListener(new IConditionEffectiveListener() {

				public void effectiveChanged(ConditionEffectiveEvent event) {
					// Rereads the condition's state rather than the event, and setEffective drops
					// calls that change nothing.
					SynBinding.this.setEffective(SynBinding.this.condition.getEffective());
				}
			});
		}
	}

	public void deinitialize(ISynServiceEntry entry) {
	}
	
	void addTo(AllocatableSynSource source) {
		this.allocatable = source.getAllocatalbe();
	}

	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}

	public void addEffectiveChangedListener(ISynBindingEffectiveListener listener) {
		// A HashSet keeps one entry when the same listener is added twice, and gives no fixed
		// notification order.
		if (null == this.effectiveChangedListeners) {
			this.effectiveChangedListeners = new HashSet<ISynBindingEffectiveListener>();
		}
		this.effectiveChangedListeners.add(listener);
	}

	public void removeEffectiveChangedListener(ISynBindingEffectiveListener listener) {
		if (null == this.effectiveChangedListeners) {
			return;
		}
		this.effectiveChangedListeners.remove(listener);
	}
}
