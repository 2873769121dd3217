/*
 * Produces the period tag as the sum of the PWMperiod and deadTime input values, formatted as
 * width-4 hex. Each item is first asked for its issue through an IItemIssueChecker adapter, and an
 * error on either replaces the result with the fixed string "FFFF".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

public class ComplementaryPeriodTagValueCalculator extends AbstractTagValueCalculator
{

	@Override
	public String getValue()
	{
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);

		
		//获取游标设置项的输入项目赋值给periodvalue
		IOption periodvalue = allocatalbeOption.getOption("PWMperiod");
		IDynamicItem periodValue = (IDynamicItem)periodvalue.getItem("input");
		
		// The dead time is read from the same option source because it is added to the period in
		// the result.
		IDynamicItem deadTime = (IDynamicItem)allocatalbeOption.getOption("deadTime").getItem("input");
		
		
		IItemIssueChecker periodIssueChecker = periodValue.getAdapter(IItemIssueChecker.class);
		IIssue periodIssue = periodIssueChecker.getIssue();
		
		IItemIssueChecker deadTimeIssueChecker = deadTime.getAdapter(IItemIssueChecker.class);
		IIssue deadTimeIssue = deadTimeIssueChecker.getIssue();
		
		// && binds tighter than ||, so this reads as (period has an ERROR issue) or (dead time has
		// an ERROR issue); a null issue or one of lower severity lets the sum through.
		if(periodIssue!=null && periodIssue.getType() == SeverityType.ERROR || 
				deadTimeIssue!=null && deadTimeIssue.getType() == SeverityType.ERROR)
		{
			return "FFFF";
		}
		// Example: a period of 100 and a dead time of 5 pass 105 to longToHexString.
		return longToHexString(periodValue.getValue()+deadTime.getValue() , 4);
	}

}
