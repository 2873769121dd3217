package com.velrator.cg.components.codegenerator.issue;

import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.core.issue.IIssue;

abstract public class AbstractOptionIssueChecker implements IOptionIssueChecker {
	private IOption option;

	@Override
	public void attachTo(IOption option) {
		this.option = option;
	}

	protected IOption getOption() {
		return option;
	}

	@Override
	public IIssue getIssue() {
		
		// only the enabled option has it issue
		if (!option.getEnabled()) return null;
				
		// if selected item has issue, we assume the option also has issue
		IItem item = option.getSelection();
		// The option's issue is simply its current selection's issue, so changing the selection
		// changes the result; an item without a checker gives none.
		IItemIssueChecker issueChecker = item.getAdapter(IItemIssueChecker.class);
		if (issueChecker == null) return null;
		return issueChecker.getIssue();
	}

}
