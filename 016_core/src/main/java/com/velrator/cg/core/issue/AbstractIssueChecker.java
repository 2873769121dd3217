/*
 * Collects issues found by a subclass into three sets split by severity and reports the refresh to
 * listeners. Both check and muteCheck clear all three sets and then run checkeInternal, which a
 * subclass overrides to call addIssue or addAllIssue. Only check then sends an event naming this
 * checker to every registered listener. The getters hand out live read-only views of each set, or
 * for getIssues a new merged set.
 */
package com.velrator.cg.core.issue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class AbstractIssueChecker implements IIssueChecker {
	private Set<IIssue> errors;
	private Set<IIssue> warnings;
	private Set<IIssue> informations;
	/**
	 * Stays null until the first addCheckerListener, which is why notifying and removing both test
	 * for null first.
	 */
	private Set<IIssueUpdatedListener> listeners;

	public AbstractIssueChecker() {
		errors = new HashSet<>();
		warnings = new HashSet<>();
		informations = new HashSet<>();
	}

	public void check() {
		errors.clear();
		warnings.clear();
		informations.clear();
		checkeInternal();
		notifyIssueChecked(new IssueUpdatedEvent(this));
	}
	
	/**
	 * Refreshes the three sets exactly like check but sends no event, so listeners are not told
	 * that the results changed.
	 */
	public void muteCheck()
	{
		errors.clear();
		warnings.clear();
		informations.clear();
		checkeInternal();
	}

	private void notifyIssueChecked(IssueUpdatedEvent event) {
		if (listeners != null) {
			for (IIssueUpdatedListener listener : listeners) {
				listener.issueUpdated(event);
			}
		}
	}

	/**
	 * The default adds nothing, so a subclass that does not override it always ends a check with
	 * no issues.
	 */
	protected void checkeInternal() {

	}

	/**
	 * Any severity other than ERROR or WARNING, including INFORMATION and a null type, lands in
	 * informations; an issue equal to one already stored is kept once.
	 */
	protected void addIssue(IIssue issue) {
		SeverityType severityType = issue.getType();
		if (severityType == SeverityType.ERROR) {
			errors.add(issue);
		} else if (severityType == SeverityType.WARNING) {
			warnings.add(issue);
		} else
			informations.add(issue);
	}

	protected void addAllIssue(Collection<IIssue> issues) {
		for (IIssue issue : issues) {
			addIssue(issue);
		}
	}

	@Override
	public boolean hasIssue() {
		if (errors.isEmpty() && warnings.isEmpty() && informations.isEmpty())
			return false;
		else
			return true;
	}

	@Override
	public Collection<IIssue> getIssues() {
		// A new set is built on each call, so changes to it do not reach the checker and it does
		// not follow later checks.
		Collection<IIssue> issues = new HashSet<>();
		issues.addAll(errors);
		issues.addAll(warnings);
		issues.addAll(informations);
		return issues;
	}

	@Override
	public boolean hasError() {
		return !errors.isEmpty();
	}

	@Override
	public Collection<IIssue> getErrors() {
		// The view wraps the live set, so after the next check it shows the new errors without a
		// new call.
		return Collections.unmodifiableCollection(errors);
	}

	@Override
	public boolean hasWarning() {
		return !warnings.isEmpty();
	}

	@Override
	public Collection<IIssue> getWarnings() {
		return Collections.unmodifiableCollection(warnings);
	}

	@Override
	public boolean hasInformation() {
		return !informations.isEmpty();
	}

	@Override
	public Collection<IIssue> getInformations() {
		return Collections.unmodifiableCollection(informations);
	}

	@Override
	public void addCheckerListener(IIssueUpdatedListener listener) {
		if (listeners == null)
			listeners = new HashSet<>();
		listeners.add(listener);
	}

	@Override
	public void removeCheckerListener(IIssueUpdatedListener listener) {
		if (listeners == null)
			return;
		listeners.remove(listener);
	}
	
}
