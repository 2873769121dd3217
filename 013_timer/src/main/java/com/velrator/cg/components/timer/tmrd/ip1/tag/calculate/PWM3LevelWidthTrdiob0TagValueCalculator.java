/*
 * Computes the TRDIOB0 output level width as the "pinBWaitTime" input plus the "pinBPeriod" input
 * and returns it through longToHexString with width 4. It returns "FFFF" instead when either item
 * has an ERROR issue.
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
 * PWM3 B出力レベル幅0タグ計算クラス
 *
 */
public class PWM3LevelWidthTrdiob0TagValueCalculator extends AbstractTagValueCalculator {
	
	/** {@inheritDoc} */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		// B出力幅0設定
		IOption widthB0value = source.getOption("pinBPeriod");
		IDynamicItem widthB0 = (IDynamicItem) widthB0value.getItem("input");

		// BウエイトからB出力までの時間設定
		IDynamicItem waitTime = (IDynamicItem) source.getOption("pinBWaitTime").getItem("input");
			
		// エラーが発生していないか判定
		IItemIssueChecker widthB0IssueChecker = widthB0.getAdapter(IItemIssueChecker.class);
		IIssue widthB0Issue = widthB0IssueChecker.getIssue();
		
		// エラーが発生していないか判定
		IItemIssueChecker waitTimeIssueChecker = waitTime.getAdapter(IItemIssueChecker.class);
		IIssue waitTimeIssue = waitTimeIssueChecker.getIssue();

		// どちらかのフィールドがエラーの時は、入力値をFFFFとする
		if ((widthB0Issue != null) && (widthB0Issue.getType() == SeverityType.ERROR)
			|| (waitTimeIssue != null) && (waitTimeIssue.getType() == SeverityType.ERROR)) {
			return "FFFF";
		} 

		// B出力レベル幅0＝B出力幅0＋BウエイトからB出力までの時間
		return longToHexString((waitTime.getValue() + widthB0.getValue()), 4);
	}

}
