/*
 * Computes the TRDIOA0 output level width as the "pwmPeriod" input minus the "pinAPeriod" input
 * and returns it through longToHexString with width 4. It falls back to "FFFF" when either input
 * carries an ERROR issue.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

/**
 * PWM3 A出力レベル幅0タグ計算クラス
 *
 */
public class PWM3LevelWidthTrdioa0TagValueCalculator extends AbstractTagValueCalculator {
	
	/** {@inheritDoc} */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// 周期設定
		IOption periodvalue = source.getOption("pwmPeriod");
		IDynamicItem periodValue = (IDynamicItem) periodvalue.getItem("input");

		// A_0出力幅設定
		IDynamicItem widthA0 = (IDynamicItem) source.getOption("pinAPeriod").getItem("input");
			
		// エラーが発生していないか判定
		IItemIssueChecker periodIssueChecker = periodValue.getAdapter(IItemIssueChecker.class);
		IIssue periodIssue = periodIssueChecker.getIssue();

		IItemIssueChecker widthA0IssueChecker = widthA0.getAdapter(IItemIssueChecker.class);
		IIssue widthA0Issue = widthA0IssueChecker.getIssue();
		
		// A null issue counts as no problem, and any non-ERROR severity still lets the subtraction
		// run; only ERROR on either item short-circuits.
		if (((periodIssue != null) && (periodIssue.getType() == SeverityType.ERROR)) || 
				((widthA0Issue != null) && (widthA0Issue.getType() == SeverityType.ERROR))){
			return "FFFF";
		}
		
		// For example, a period of 1000 and a width of 300 pass 700 to longToHexString.
		return longToHexString((periodValue.getValue() - widthA0.getValue()), 4);
	}

}
