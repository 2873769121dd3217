/*
 * Collects issues for a Configuration. checkeInternal first runs checkConfigurationIssues, which
 * is empty here for subclasses to fill. It then runs each allocatable's IAllocatableIssueChecker
 * adapter and adds that checker's issues through addAllIssue.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.issue.AbstractConfigurationIssueChecker;

public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

	private Configuration configuration;
	public ConfigurationIssueChecker(Configuration configuration) {
		super(configuration);
		this.configuration = configuration;
	}

	protected void checkeInternal() {
		checkConfigurationIssues();
		
		// Every allocatable of the configuration is visited here, with no test of whether it is
		// enabled.
		for (Allocatable child : configuration.getAllocatables()) {
			checkAllocatableIssues(child);
		}
	}
	
	/**
	 * check the allocatables	
	 * @param allocatable
	 */
	private void checkAllocatableIssues(Allocatable allocatable) {
		IAllocatableIssueChecker allocatableChecker = allocatable.getAdapter(IAllocatableIssueChecker.class);
		// check() has to run before getIssues() so that the collected issues are current.
		allocatableChecker.check();
		addAllIssue(allocatableChecker.getIssues());
	}

	/**
	 * check this configurations issues
	 */
	protected void checkConfigurationIssues() {
		
	}

}
