/*
 * Callback that receives an OutputSocketIssueEvent whenever an output socket checker's issue is
 * set.
 */
package com.velrator.cg.components.codegenerator.issue;

public interface IOutputSocketIssueCheckerListener {
	void issueUpdated(OutputSocketIssueEvent event);
}
