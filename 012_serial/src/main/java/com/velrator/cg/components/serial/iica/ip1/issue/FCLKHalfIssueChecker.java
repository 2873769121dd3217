/*
 * Issue checker that answers each request with a new FCLKHalfIssue.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.components.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.issue.IIssue;

public final class FCLKHalfIssueChecker extends AbstractStaticItemIssueChecker {

	public FCLKHalfIssueChecker() {
		super(false);
	}

	/**
	 * The trueOperation argument is ignored, and each call creates a separate issue instance.
	 */
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		return new FCLKHalfIssue();
	}

	
}
