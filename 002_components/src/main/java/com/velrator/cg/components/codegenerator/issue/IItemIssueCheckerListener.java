/*
 * Callback that receives an ItemIssueEvent whenever an item checker's issue is set.
 */
package com.velrator.cg.components.codegenerator.issue;

public interface IItemIssueCheckerListener {
	void issueUpdated(ItemIssueEvent event);
}
