/*
 * Issue checker that creates a FastmodeIssue for each issue it reports.
 */
package com.velrator.cg.components.serial.iica.ip1.issue;

import com.velrator.cg.components.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.issue.IIssue;

public final class FastModeIssueChecker extends AbstractStaticItemIssueChecker {

	public FastModeIssueChecker() {
		super(false);
	}

	/**
	 * The trueOperation argument is not consulted, so every call returns a new issue built the
	 * same way.
	 */
	@Override
	protected IIssue createIssue(ITrueOperation trueOperation) {
		return new FastmodeIssue();
	}
	
}
