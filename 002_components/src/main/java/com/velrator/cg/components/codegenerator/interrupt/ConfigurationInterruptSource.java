/*
 * Presents a whole configuration as one interrupt source. Its name serves as display text and
 * description, and its in-use flag is passed through. Its bindings are gathered from every
 * allocatable in the configuration tree. The constructor subscribes to the configuration's name
 * and in-use events and re-fires them as interrupt source events to the listeners registered here.
 * Listener sets are created on first add, so notifying or removing before any registration does
 * nothing.
 */
package com.velrator.cg.components.codegenerator.interrupt;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.ConfigurationInuseEvent;
import com.velrator.cg.components.component.ConfigurationNameEvent;
import com.velrator.cg.components.component.IConfigurationInuseListener;
import com.velrator.cg.components.component.IConfigurationNameListener;
import com.velrator.cg.components.interrupt.IConfigurationInterruptSource;
import com.velrator.cg.components.interrupt.IInterruptSourceInuseListener;
import com.velrator.cg.components.interrupt.InterruptSourceInuseEvent;
import com.velrator.cg.core.service.interrupt.IInterruptBinding;
import com.velrator.cg.core.service.interrupt.IInterruptSourceNameListener;
import com.velrator.cg.core.service.interrupt.InterruptSourceNameEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public class ConfigurationInterruptSource implements IConfigurationInterruptSource {
	
	private Configuration configuration;
	private Collection<IInterruptSourceNameListener> nameListeners;
	private Collection<IInterruptSourceInuseListener> inuseListeners;

	/**
	 * This class offers no way to unregister these two anonymous listeners, so the configuration
	 * keeps a reference to this source.
	 */
	public ConfigurationInterruptSource(Configuration configuration){
		this.configuration = configuration;
		this.configuration.addNameListener(new IConfigurationNameListener(){
			public void nameChanged(ConfigurationNameEvent event) {
				notifyNameChanged();
			}
		});
		this.configuration.addInuseListener(new IConfigurationInuseListener(){
			public void inuseChanged(ConfigurationInuseEvent event) {
				notifyInuseChanged();				
			}			
		});
	}
	
	/**
	 * One event object is shared by all listeners, and the call order follows HashSet iteration,
	 * which is not defined.
	 */
	protected void notifyNameChanged(){
		if(this.nameListeners == null){ return; }
		
		InterruptSourceNameEvent event = new InterruptSourceNameEvent(this);
		for(IInterruptSourceNameListener listener : this.nameListeners){
			listener.nameChanged(event);
		}
	}
	
	protected void notifyInuseChanged(){
		if(this.inuseListeners == null){ return; }
		
		InterruptSourceInuseEvent event = new InterruptSourceInuseEvent(this);
		for(IInterruptSourceInuseListener listener : this.inuseListeners){
			listener.inuseChanged(event);
		}
	}

	public String getDisplay() {
		return this.configuration.getName();
	}

	public String getDescription() {
		return this.configuration.getName();
	}

	public boolean getInuse() {
		return this.configuration.getInuse();
	}

	/**
	 * Builds a new list on each call in depth-first pre-order, with roots in the order
	 * getAllocatables yields. For roots A (with child A1) and B, the list holds A's bindings, then
	 * A1's, then B's.
	 */
	public Collection<IInterruptBinding> getBindings() {
		Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();
		
		Collection<Allocatable> allocatables = this.configuration.getAllocatables();
		for(Allocatable allocatable : allocatables){
			getAllocatableInterrupt(results, allocatable);	
		}
		
		return results;
	}

	/**
	 * An allocatable without an IAllocatableInterruptSource adapter adds nothing but is still
	 * descended into.
	 */
	private void getAllocatableInterrupt(Collection<IInterruptBinding> results, Allocatable allocatable) {
		IAllocatableInterruptSource interruptSource =
			allocatable.getAdapter(IAllocatableInterruptSource.class);
		if(interruptSource != null){
			results.addAll(interruptSource.getBindings());
		}
		
		Collection<Allocatable> children = allocatable.getChildren();
		for(Allocatable child : children){
			getAllocatableInterrupt(results, child);
		}		
	}

	/**
	 * Because the set is a HashSet, adding the same listener twice registers it once, so it is
	 * notified once per change.
	 */
	public void addNameListener(IInterruptSourceNameListener listener) {
		if(this.nameListeners == null){
			this.nameListeners = new HashSet<IInterruptSourceNameListener>();
		}
		
		this.nameListeners.add(listener);
	}

	public void removeNameListener(IInterruptSourceNameListener listener) {
		if(this.nameListeners == null){ return; }
		
		this.nameListeners.remove(listener);
	}

	public void addInuseListener(IInterruptSourceInuseListener listener) {
		if(this.inuseListeners == null){
			this.inuseListeners = new HashSet<IInterruptSourceInuseListener>();
		}
		
		this.inuseListeners.add(listener);
	}

	public void removeInuseListener(IInterruptSourceInuseListener listener) {
		if(this.inuseListeners == null){ return; }
		
		this.inuseListeners.remove(listener);		
	}

}
