package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.core.issue.IIssue;

import java.util.Collection;

/**
 * Implementations recompute issues in check, so getIssues reflects the last check.
 */
public interface IAllocatableIssueChecker {
	
	/**
	 * check the issue
	 */
	void check();
	
	/**
	 * get all the issues
	 * @return
	 */
	Collection<IIssue> getIssues();
}
