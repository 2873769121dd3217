/*
 * Presents a whole configuration as one dependence source, with its id taken from the
 * configuration and its display and description taken from the configuration's name. Capability
 * and requirement queries each return a fresh list. That list starts with this object's own set,
 * followed by a depth-first walk over every allocatable and its children, collecting what each
 * one's IAllocatableDependenceSource adapter reports. A listener registered on the configuration
 * at construction relays renames to this source's own name listeners.
 */
package com.velrator.cg.components.codegenerator.dependence;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.ConfigurationNameEvent;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.component.IConfigurationNameListener;
import com.velrator.cg.components.dependence.IConfigurationDependenceSource;
import com.velrator.cg.core.service.dependence.DependenceSourceNameEvent;
import com.velrator.cg.core.service.dependence.ICapability;
import com.velrator.cg.core.service.dependence.IDependenceNameListener;
import com.velrator.cg.core.service.dependence.IRequirement;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ConfigurationDependenceSource implements IConfigurationDependenceSource {
	private Configuration configuration;
	private Set<ICapability> capabilities = new HashSet<ICapability>();
	private Set<IRequirement> requirments = new HashSet<IRequirement>();
	/**
	 * Null until the first addNameListener; notify and remove both treat null as having no
	 * listeners.
	 */
	private Set<IDependenceNameListener> listeners;
	
	public ConfigurationDependenceSource(Configuration configuration){
		this.configuration  = configuration;
		// Hooked once in the constructor, so each configuration rename is forwarded to whatever
		// listeners are registered at that moment.
		this.configuration.addNameListener(new IConfigurationNameListener() {
			
			@Override
			public void nameChanged(ConfigurationNameEvent event) {
				notifyNameChanged();
				
			}
		});
	}
	
	private void notifyNameChanged(){
		if (listeners != null){
			// One event object, with this source as its origin, is shared by all listeners.
			DependenceSourceNameEvent event = new DependenceSourceNameEvent(this);
			for (IDependenceNameListener listener : this.listeners){
				listener.nameChanged(event);
			}
		}
	}


	@Override
	public String getId() {
		return configuration.getId();
	}


	@Override
	public String getDisplay() {
		return configuration.getName();
	}


	public String getDescription() {
		return configuration.getName();
	}


	@Override
	public Collection<ICapability> getCapabilities() {
		// The own set comes first, then the allocatables in configuration order, each before its
		// children. Nothing removes duplicates, so an item reported twice appears twice in the
		// list.
		Collection<ICapability> results = new LinkedList<ICapability>();
		results.addAll(capabilities);
		for (Allocatable allocatable : configuration.getAllocatables()){
			getAllocatableCapability(results, allocatable);
		}
		return results;
	}
	
	private void  getAllocatableCapability(Collection<ICapability> results, Allocatable allocatable){
		IAllocatableDependenceSource dependenceSource = allocatable.getAdapter( IAllocatableDependenceSource.class);
		// An allocatable without the adapter adds nothing itself, but its children are still
		// visited.
		if (dependenceSource != null ){
			results.addAll(dependenceSource.getCapabilities());
		}
		for (Allocatable child : allocatable.getChildren()){
			getAllocatableCapability(results, child);
		}
		
	}


	@Override
	public Collection<IRequirement> getRequirements() {
		// Gathered the same way as capabilities: the own set first, then a depth-first walk over
		// the allocatable tree.
		Collection<IRequirement> results = new LinkedList<IRequirement>();
		results.addAll(requirments);
		for (Allocatable allocatable : configuration.getAllocatables()){
			getAllocatableRequirments(results, allocatable);
		}
		return results;
	}
	
	private void  getAllocatableRequirments(Collection<IRequirement> results, Allocatable allocatable){
		IAllocatableDependenceSource dependenceSource = allocatable.getAdapter( IAllocatableDependenceSource.class);
		if (dependenceSource != null ){
			results.addAll(dependenceSource.getRequirements());
		}
		for (Allocatable child : allocatable.getChildren()){
			getAllocatableRequirments(results, child);
		}
		
	}
	
	@Override
	public IConfiguration getConfiguration() {
		return configuration;
	}

	@Override
	public void addNameListener(IDependenceNameListener listener) {
		if (listeners == null){
			// Created on first use; because it is a HashSet, registering the same listener twice
			// keeps a single entry.
			listeners = new HashSet<IDependenceNameListener>();
		}
		listeners.add(listener);
		
	}

	@Override
	public void removeNameListener(IDependenceNameListener listener) {
		if (listeners == null){
			return;
		}
		// Removing a listener that was never added leaves the set unchanged.
		listeners.remove(listener);
		
	}

}
