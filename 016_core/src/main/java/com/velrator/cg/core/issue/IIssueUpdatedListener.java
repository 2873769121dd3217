/*
 * Callback run by AbstractIssueChecker after each check that notifies listeners.
 */
package com.velrator.cg.core.issue;

public interface IIssueUpdatedListener {

	void issueUpdated(IssueUpdatedEvent event);
}
