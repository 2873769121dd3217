/*
 * Read side of an issue check: tests and collections per severity plus all issues together, and
 * listener registration for update events.
 */
package com.velrator.cg.core.issue;

import java.util.Collection;

public interface IIssueChecker {

	boolean hasIssue();

	Collection<IIssue> getIssues();

	boolean hasError();

	Collection<IIssue> getErrors();

	boolean hasWarning();

	Collection<IIssue> getWarnings();

	boolean hasInformation();

	Collection<IIssue> getInformations();

	void addCheckerListener(IIssueUpdatedListener listener);

	void removeCheckerListener(IIssueUpdatedListener listener);

}
