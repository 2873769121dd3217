/*
 * Callback that receives an InputSocketIssueEvent whenever an input socket checker's issue is set.
 */
package com.velrator.cg.components.codegenerator.issue;

public interface IInputSocketIssueCheckListener {
	void issueUpdated(InputSocketIssueEvent event);
}
