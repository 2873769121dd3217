/*
 * Combines the issue checkers of every in-use configuration of one project into a single
 * IIssueChecker. The constructor uses IComponentService to collect the IConfigurationIssueChecker
 * adapter of each in-use configuration. Every query then walks that fixed list: the has-methods
 * return true as soon as one checker does, and the get-methods concatenate results in list order.
 * Listeners are forwarded to each collected checker.
 */
package com.velrator.cg.components.issue;

import com.velrator.cg.components.component.IComponentService;
import com.velrator.cg.components.component.IComponentServiceEntry;
import com.velrator.cg.components.component.IConfiguration;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.IIssueChecker;
import com.velrator.cg.core.issue.IIssueUpdatedListener;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

public class IssueChecker implements IIssueChecker {
	
	private ICGProject cgProject;
	
	/**
	 * Filled once by the constructor and not changed afterwards, so a configuration that comes
	 * into use later is covered only by a new IssueChecker.
	 */
	private Collection<IConfigurationIssueChecker> configurationIssueCheckers = new LinkedList<IConfigurationIssueChecker>();

	public IssueChecker(ICGProject cgProject) {
		this.cgProject = cgProject;
		// Runs during construction, so cgProject must already be assigned, because the service
		// operation reads it.
		getIssueCheckers();
	}
	
	private void getIssueCheckers() {
		ServiceReader<IComponentService, Collection<IConfigurationIssueChecker>> getConfigurationIssueChecker = new ServiceReader<IComponentService, Collection<IConfigurationIssueChecker>>(IComponentService.class) {
			@Override
			protected Collection<IConfigurationIssueChecker> operation(IComponentService self) {
				IComponentServiceEntry componentServiceEntry = self.getServiceEntry(cgProject);
				// Configurations that are not in use contribute no checker, and neither do those
				// whose adapter lookup returns null.
				for (IConfiguration configuration : componentServiceEntry.getConfigurations()) {
					if (configuration.getInuse()) {
						IConfigurationIssueChecker checkers = configuration.getAdapter(IConfigurationIssueChecker.class);
						if (checkers != null) {
							configurationIssueCheckers.add(checkers);
						}
					}
				}
				// The operation fills the field directly; run's return value is not used by the
				// caller.
				return configurationIssueCheckers;
			}
		};
		getConfigurationIssueChecker.run();
	}
	
	@Override
	public boolean hasIssue() {
		// With no collected checkers, every has-method returns false and every get-method returns
		// an empty list.
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			if (issueChecker.hasIssue()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public Collection<IIssue> getIssues() {
		// Builds a new ArrayList on each call and appends issues in checker order; an issue
		// returned by two checkers appears twice.
		Collection<IIssue> result = new ArrayList<IIssue>();
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			result.addAll(issueChecker.getIssues());
		}
		return result;
	}
	
	@Override
	public boolean hasError() {
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			if (issueChecker.hasError()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public Collection<IIssue> getErrors() {
		Collection<IIssue> result = new ArrayList<IIssue>();
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			result.addAll(issueChecker.getErrors());
		}
		return result;
	}
	
	@Override
	public boolean hasWarning() {
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			if (issueChecker.hasWarning()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public Collection<IIssue> getWarnings() {
		Collection<IIssue> result = new ArrayList<IIssue>();
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			result.addAll(issueChecker.getWarnings());
		}
		return result;
	}
	
	@Override
	public boolean hasInformation() {
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			if (issueChecker.hasInformation()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public Collection<IIssue> getInformations() {
		Collection<IIssue> result = new ArrayList<IIssue>();
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			result.addAll(issueChecker.getInformations());
		}
		return result;
	}
	
	@Override
	public void addCheckerListener(IIssueUpdatedListener checkerListener) {
		// A null listener is ignored instead of being passed to the child checkers.
		if (checkerListener == null) {
			return;
		}
		// Only the checkers collected at construction receive the listener.
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			issueChecker.addCheckerListener(checkerListener);
		}
	}
	
	@Override
	public void removeCheckerListener(IIssueUpdatedListener checkerListener) {
		if (checkerListener == null) {
			return;
		}
		for (IConfigurationIssueChecker issueChecker : configurationIssueCheckers) {
			issueChecker.removeCheckerListener(checkerListener);
		}
	}
	
}
