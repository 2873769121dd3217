/*
 * Carries only the checker that just finished, so a listener reads the new issues from it.
 */
package com.velrator.cg.core.issue;

public class IssueUpdatedEvent {

	private IIssueChecker checker;

	public IssueUpdatedEvent(IIssueChecker checker) {
		this.checker = checker;
	}

	public IIssueChecker getIssueChecker() {
		return checker;
	}
}
