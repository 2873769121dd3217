/*
 * Event object that carries the input socket issue checker passed to its constructor and returns
 * that same reference from getChecker.
 */
package com.velrator.cg.components.codegenerator.issue;

public class InputSocketIssueEvent {
	private IInputSocketIssueChecker checker;
	/**
	 * Constructor
	 */
	public InputSocketIssueEvent(IInputSocketIssueChecker checker) {
		this.checker = checker;
	}
	public IInputSocketIssueChecker getChecker() { return this.checker; }
}
