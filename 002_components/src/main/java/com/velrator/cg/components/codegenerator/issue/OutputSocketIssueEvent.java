/*
 * Event object that carries the output socket issue checker passed to its constructor and returns
 * that same reference from getChecker.
 */
package com.velrator.cg.components.codegenerator.issue;

public class OutputSocketIssueEvent {
	private IOutputSocketIssueChecker checker;
	/**
	 * Constructor
	 */
	public OutputSocketIssueEvent(IOutputSocketIssueChecker checker) {
		this.checker = checker;
	}
	public IOutputSocketIssueChecker getChecker() { return this.checker; }
}
