/*
 * Contract for a checker bound to one input socket through attachTo. It holds a single issue that
 * can be read and set, and it notifies the listeners added here.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.iosocket.IInputSocket;
import com.velrator.cg.core.issue.IIssue;

public interface IInputSocketIssueChecker {
	void attachTo(IInputSocket inputSocket);
	
	IIssue getIssue();
	
	void setIssue(IIssue issue);
	
	void addIssueListener(IInputSocketIssueCheckListener listener);
	
	void removeIssueListener(IInputSocketIssueCheckListener listener);

}
