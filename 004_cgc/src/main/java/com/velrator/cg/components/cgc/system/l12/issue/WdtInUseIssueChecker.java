/*
 * Creates a new WdtInUseIssue for each call to createIssue, without reading the true operation it
 * is given. The constructor passes false to the base checker.
 */
package com.velrator.cg.components.cgc.system.l12.issue;

import com.velrator.cg.components.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.ITrueOperation;
import com.velrator.cg.core.issue.IIssue;

public class WdtInUseIssueChecker extends AbstractStaticItemIssueChecker
{

	public WdtInUseIssueChecker()
	{
		super(false);
	}

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation)
	{
		return new WdtInUseIssue();
	}

}
