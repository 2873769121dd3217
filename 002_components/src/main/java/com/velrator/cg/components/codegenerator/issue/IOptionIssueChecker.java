/*
 * Contract for a checker bound to an option through attachTo that reports the option's current
 * issue on demand.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.issue.IIssue;

public interface IOptionIssueChecker {
	void attachTo(IOption option);
	
	IIssue getIssue();
}
