/*
 * Contract for a checker bound to one setting item, exposing that item, a settable single issue,
 * and listener registration for issue updates.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.core.issue.IIssue;

public interface IItemIssueChecker {
	void attachTo(IItem item);

	IItem getItem();

	IIssue getIssue();

	void setIssue(IIssue issue);

	void addIssueListener(IItemIssueCheckerListener listener);

	void removeIssueListener(IItemIssueCheckerListener listener);
	
}
