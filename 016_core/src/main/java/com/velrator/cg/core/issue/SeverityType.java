/*
 * Severity levels that AbstractIssueChecker uses to choose a set, with INFORMATION also taking any
 * other value.
 */
package com.velrator.cg.core.issue;

public enum SeverityType {
	ERROR,
	WARNING,
	INFORMATION;
}
