/*
 * One reported issue, whose getType decides which severity set AbstractIssueChecker files it
 * under.
 */
package com.velrator.cg.core.issue;

import org.eclipse.core.runtime.IAdaptable;

public interface IIssue extends IAdaptable {

	String getId();

	String getDescription();

	String getMessage();

	SeverityType getType();
}
