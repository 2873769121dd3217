/*
 * Checks a whole configuration. For each allocatable that has an IAllocatableProblemChecker
 * adapter, it runs that checker, which also covers its children, and appends the results to one
 * list. After a check it notifies the registered listeners. An unused configuration is not checked
 * and causes no notification. clean empties this list and each checker's list.
 */
package com.velrator.cg.components.codegenerator.problem;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.components.problem.IConfigurationProblemChecker;
import com.velrator.cg.components.problem.IProblemUpdatedListener;
import com.velrator.cg.components.problem.ProblemUpdatedEvent;
import com.velrator.cg.core.service.problem.IProblem;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public class ConfigurationProblemChecker implements IConfigurationProblemChecker{

	
	private Configuration configuration;
	
	/**
	 * Null until the first listener is added. Being a HashSet, it ignores a listener added twice.
	 */
	private Collection<IProblemUpdatedListener> listeners;
	
	/**
	 * Appended to by each check and emptied only by clean.
	 */
	private Collection<IProblem> problems = new LinkedList<IProblem>();

	public ConfigurationProblemChecker(Configuration configuration) {
		super();
		this.configuration = configuration;
	}
	
	public void check(){
		if (!configuration.getInuse()){
			return;
		}
		Collection<Allocatable> allocatables = configuration.getAllocatables();
		for (Allocatable allocatable : allocatables){
			checkAllcatable(allocatable);
		}
		// Sent once, after all allocatables are checked, whether or not any problems were found.
		notifyProblemUpdated();
	}
	
	private void notifyProblemUpdated() {
		if (listeners == null){
			return;
		}
		ProblemUpdatedEvent event = new ProblemUpdatedEvent(this);
		for (IProblemUpdatedListener listener : listeners){
			listener.problemUpdated(event);
		}
	}

	private void checkAllcatable(Allocatable allocatalbe){
		IAllocatableProblemChecker allocatableChecker = allocatalbe.getAdapter(IAllocatableProblemChecker.class);
		if (allocatableChecker == null){
			return;
		}
		allocatableChecker.check();
		// The checker's list already includes the problems of its children.
		problems.addAll(allocatableChecker.getProblems());
	}
	
	/**
	 * Clears this list and the list of each allocatable checker, so that the next check does not
	 * repeat entries.
	 */
	public void clean() {
		problems.clear();
		Collection<Allocatable> allocatables = configuration.getAllocatables();
		for (Allocatable allocatalbe : allocatables){
			cleanAllocatable(allocatalbe);
		}
	}
	
	private void cleanAllocatable(Allocatable allocatalbe){
		IAllocatableProblemChecker allocatableChecker = allocatalbe.getAdapter(IAllocatableProblemChecker.class);
		if (allocatableChecker == null){
			return;
		}
		allocatableChecker.clean();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public Collection<IProblem> getProblems() {
		return problems;
	}

	public void addCheckerListener(IProblemUpdatedListener listener) {
		if (listeners == null){
			listeners = new HashSet<IProblemUpdatedListener>();
		}
		listeners.add(listener);
	}

	public void removeCheckerListener(IProblemUpdatedListener listener) {
		if (listeners == null){
			return;
		}
		listeners.remove(listener);
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}
	

}
