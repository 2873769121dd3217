/*
 * Event object that holds the item issue checker given to its constructor and returns it unchanged
 * from getChecker.
 */
package com.velrator.cg.components.codegenerator.issue;

public class ItemIssueEvent {
	private IItemIssueChecker checker;
	/**
	 * Constructor
	 */
	public ItemIssueEvent(IItemIssueChecker checker) {
		this.checker = checker;
	}
	public IItemIssueChecker getChecker() { return this.checker; }
}
