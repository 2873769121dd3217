/*
 * Final checker that takes all of its behavior from AbstractOutputSocketIssueChecker and adds
 * nothing.
 */
package com.velrator.cg.components.codegenerator.issue;

public final class OutputSocketIssueChecker extends AbstractOutputSocketIssueChecker {

	// do nothing
	
}
