/*
 * Asynchronous binding that ties a key and an option id to a condition evaluated on an
 * allocatable, and relays changes of that condition's effectiveness to its own listeners. The
 * allocatable arrives through addTo when the binding is added to an AllocatableSynSource, and both
 * that and setCondition must happen before initialize or getOption use them. initialize attaches
 * the condition and copies its effectiveness, and for an unmasked condition keeps following it
 * through a condition listener.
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

public class AsynBinding implements IAsynBinding {

	private String id;
	private String key;
	private String optionId;
	private Allocatable allocatable;

	private ISynSource source;
	private ICondition condition;
	
	private boolean effective;
	private Set<IAsynBindingEffectiveListener> effectiveChangedListeners;
	
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public IOption getOption() {
		// Resolves the option id through the allocatable's option source on every call rather than
		// caching it.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		return options.getOption(optionId);
	}

	public void setOption(String optionId) {
		this.optionId = optionId;
	}

	@Override
	public boolean getEffective() {
		return effective;
	}
	public void setEffective(boolean effective) {
		// Repeated values are dropped, so listeners hear only transitions: false then true
		// notifies once, and a second true notifies nothing.
		if (this.effective == effective) {
			return;
		}
		
		this.effective = effective;
		notifyEffectiveChanged();
	}

	
	private void notifyEffectiveChanged() {
		// The listener set is created lazily, so it is still null when no listener was ever added.
		if (effectiveChangedListeners != null) {
			AsynBindingEffectiveEvent event = new AsynBindingEffectiveEvent(this);
			for (IAsynBindingEffectiveListener listener : effectiveChangedListeners) {
				listener.effectiveChanged(event);
			}
		} 
	}
	
	@Override
	public ISynSource getSource() {
		return source;
	}

	private void setSource(ISynSource source) {
		this.source = source;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	@Override
	public void initialize(ISynServiceEntry entry) {
		// The source is the configuration-level sync source, not the AllocatableSynSource that
		// holds this binding.
		setSource(allocatable.getConfiguration().getAdapter(IConfigurationSynSource.class));
		
		condition.attachTo(allocatable);
		// A masked condition leaves effective unchanged (false unless set otherwise) and gets no
		// listener, so later condition changes are not followed.
		if (!condition.getMasked()) {
			setEffective(condition.getEffective());
			condition.addEffectiveListener(new IConditionEffectiveListener() {
			
				@Override
				public void effectiveChanged(ConditionEffectiveEvent event) {
					setEffective(condition.getEffective());
				}
			});
		}
	}

	@Override
	public void deinitialize(ISynServiceEntry entry) {
	}
	
	/**
	 * Called by AllocatableSynSource.addAsynBinding; it only records the allocatable.
	 */
	void addTo(AllocatableSynSource source) {
		this.allocatable = source.getAllocatalbe();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}
	
	@Override
	public void addEffectiveChangedListener(IAsynBindingEffectiveListener listener) {
		if (effectiveChangedListeners == null) {
			effectiveChangedListeners = new HashSet<IAsynBindingEffectiveListener>();
		}
		effectiveChangedListeners.add(listener);
	}

	@Override
	public void removeEffectiveChangedListener(IAsynBindingEffectiveListener listener) {
		if (effectiveChangedListeners == null) {
			return;
		}
		effectiveChangedListeners.remove(listener);
	}
}
