/*
 * Issue checker whose issues are always a new FCLKIssue, whatever operation is passed in.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.components.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.issue.IIssue;

public final class FCLKIssueChecker extends AbstractStaticItemIssueChecker {
	
	public FCLKIssueChecker() {
		super(false);
	}

	/**
	 * Only the type of issue is chosen here; the operation's option and selection names are not
	 * used.
	 */
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		return new FCLKIssue();
	}

}
