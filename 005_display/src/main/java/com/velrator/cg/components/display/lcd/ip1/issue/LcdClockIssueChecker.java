/*
 * Issue checker that reports an LcdClockIssue for a static item.
 */
package com.velrator.cg.components.display.lcd.ip1.issue;

import com.velrator.cg.components.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.issue.IIssue;

public class LcdClockIssueChecker extends AbstractStaticItemIssueChecker {
	public LcdClockIssueChecker() {
		super(false);
	}
	
	@Override
	protected IIssue createIssue(ITrueOperation o) {
		// The operation argument is ignored, and each call builds a fresh issue.
		return new LcdClockIssue();
	}
}
