/*
 * Supplies the issue that AbstractStaticItemIssueChecker reports for an operation, in the form of
 * an InvalidSelectionIssue built from the operation's names.
 */
package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.issue.IIssue;

public final class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

	/**
	 * Create an invalid selection issue for the given operation.
	 */
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		InvalidSelectionIssue issue = new InvalidSelectionIssue();
		// Both names are passed, but InvalidSelectionIssue puts only the option name into its
		// message.
		issue.setSelection(trueOperation.getOptionName(), trueOperation.getSelectionName());
		return issue;
	}
}
