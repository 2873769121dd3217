/*
 * Contract for a checker bound to one output socket through attachTo. It holds a single readable
 * and settable issue and manages listeners that are told when that issue is updated.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.iosocket.IOutputSocket;
import com.velrator.cg.core.issue.IIssue;

public interface IOutputSocketIssueChecker {
	
	void attachTo(IOutputSocket outputSocket);
	
	IIssue getIssue();
	
	void setIssue(IIssue issue);
	
	void addIssueListener(IOutputSocketIssueCheckerListener listener);
	
	void removeIssueListener(IOutputSocketIssueCheckerListener listener);
	
}
