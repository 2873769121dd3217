/*
 * Describes one interrupt attached to an allocatable: an id, a name, a share flag, a condition
 * deciding whether it is effective, and an optional handler and priority. Wiring runs in a fixed
 * order. AllocatableInterruptSource.addBinding first sets the allocatable through addTo. Only then
 * can initialize run, which takes the configuration's interrupt source as this binding's source,
 * attaches the condition, and finally attaches the handler and priority. deinitialize detaches the
 * handler and priority again.
 */
package com.velrator.cg.components.codegenerator.interrupt;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.cg.components.codegenerator.binding.ICondition;
import com.velrator.cg.components.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.cg.components.interrupt.IConfigurationInterruptSource;
import com.velrator.cg.core.service.interrupt.AbstractInterruptBinding;
import com.velrator.cg.core.service.interrupt.AbstractInterruptHandler;
import com.velrator.cg.core.service.interrupt.AbstractInterruptPriority;
import com.velrator.cg.core.service.interrupt.IInterruptHandler;
import com.velrator.cg.core.service.interrupt.IInterruptPriority;
import com.velrator.cg.core.service.interrupt.IInterruptServiceEntry;
import com.velrator.cg.core.service.interrupt.InterruptServiceEvent;

public class InterruptBinding extends AbstractInterruptBinding {
	
	private String name;
	private String id;
	private boolean share;
	private ICondition condition;
	private Allocatable allocatable;
	private AbstractInterruptHandler interruptHandler;
	private AbstractInterruptPriority interruptPriority;

	public InterruptBinding() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public boolean getShare() {
		return share;
	}

	public void setShare(boolean share) {
		this.share = share;
	}

	public void setInterruptHanlder(AbstractInterruptHandler interruptHandler) {
		this.interruptHandler = interruptHandler;
	}

	public void setInterruptPriority(AbstractInterruptPriority interruptPriority) {
		this.interruptPriority = interruptPriority;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	/**
	 * The key is compared by identity, so only these three exact classes match. For example,
	 * asking for AbstractInterruptHandler.class returns null even though a handler is set.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		if(adapter == Allocatable.class){ return (T)allocatable; }
		else if(adapter == IInterruptHandler.class) { return (T)interruptHandler; }
		else if(adapter == IInterruptPriority.class) { return (T)interruptPriority; }
		else { return null; }
	}

	public void interruptServiceEvent(InterruptServiceEvent event) {

	}
	
	/**
	 * Called from AllocatableInterruptSource.addBinding; only the allocatable is taken from the
	 * source.
	 */
	public void addTo(AllocatableInterruptSource source){
		this.allocatable = source.getAllocatable();
	}

	@Override
	public void initialize(IInterruptServiceEntry serviceEntry) {
		super.initialize(serviceEntry);
		
		IConfigurationInterruptSource source =
			allocatable.getConfiguration().getAdapter(IConfigurationInterruptSource.class);
		setSource(source);
		
		this.condition.attachTo(this.allocatable);
		
		// For a masked condition, setEffective is not called and no listener is registered, so the
		// condition's later changes never reach this binding.
		if(!this.condition.getMasked()){
			setEffective(this.condition.getEffective());
			
			this.condition.addEffectiveListener(new IConditionEffectiveListener(){
				public void effectiveChanged(ConditionEffectiveEvent event) {
					setEffective(condition.getEffective());
				}
			});
		}
		
		if(this.interruptHandler != null) { this.interruptHandler.attachTo(this); }
		if(this.interruptPriority != null){ this.interruptPriority.attachTo(this); }
	}

	@Override
	public void deinitialize(IInterruptServiceEntry serviceEntry) {
		super.deinitialize(serviceEntry);
		
		if(this.interruptHandler != null) { this.interruptHandler.detachFrom(this); }
		if(this.interruptPriority != null){ this.interruptPriority.detachFrom(this); }		
	}
}
