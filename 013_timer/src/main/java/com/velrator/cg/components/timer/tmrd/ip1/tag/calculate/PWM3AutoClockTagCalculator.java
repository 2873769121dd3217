/*
 * Picks the clock-source macro for PWM3. When the period input has no ERROR issue, it asks
 * PWM3CalculateValueUtility for the table of named clock frequencies and for the frequency that
 * fits the entered period and unit. It then finds the name whose frequency equals that value and
 * maps the name to a macro.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrd.ip1.utility.PWM3CalculateValueUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.util.Iterator;
import java.util.Map;

public class PWM3AutoClockTagCalculator extends AbstractTagValueCalculator {
	
	/** {@inheritDoc} */
	public String getValue() {
		// Default that is returned when the period input has an ERROR issue or when no named clock
		// matches.
		String tagValue = "_00_TMRD_INETNAL_CLOCK_F1_FIH";
	    
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// 表示単位
		IOption intervalUnit = source.getOption("pwmPeriodUnit");
		// 周期設定入力値
		IDynamicItem periodvalue = (IDynamicItem) source.getOption("pwmPeriod").getItem("input");
			
		// エラーが発生していないか判定
		IItemIssueChecker issueChecker = periodvalue.getAdapter(IItemIssueChecker.class);
		IIssue issue = issueChecker.getIssue();
		
		// エラーが発生している場合は、fCLKとする
		if ((issue == null) || (issue.getType() != SeverityType.ERROR)) {
			Map<String, Double> clocks = PWM3CalculateValueUtility.setClocks(source);
			double clockFrequent = PWM3CalculateValueUtility.getClock(source, parseDoubleInput(periodvalue.getInput()), intervalUnit);
			String selected = "Auto";

			// Iteration order comes from the map returned by setClocks; if several clocks share
			// the frequency, the last matching one visited wins.
			Iterator<Map.Entry<String, Double>> iterator = clocks.entrySet().iterator();

			// フレームで選択された周波数の位置を検出する（選択済みの項目自身を除く）
			while(iterator.hasNext()){
				Map.Entry<String, Double> entry = iterator.next();
				if(!entry.getKey().equals(selected)){
					// Compares raw bit patterns, so only an exactly equal double matches; for
					// example, 0.0 and -0.0 do not match.
					if (Double.doubleToLongBits(entry.getValue()) == Double.doubleToLongBits(clockFrequent)) {
						selected = entry.getKey();
					}
				}
			}

			// フレームで選択された周波数に対応するタグ値を取得する
			switch(selected){
			case "fHOCO":
			case "fCLK":
				tagValue = "_00_TMRD_INETNAL_CLOCK_F1_FIH";
			break;
			case "fCLK2":
				tagValue = "_01_TMRD_INETNAL_CLOCK_F2";
			break;
			case "fCLK4":
				tagValue = "_02_TMRD_INETNAL_CLOCK_F4";
			break;
			case "fCLK8":
				tagValue = "_03_TMRD_INETNAL_CLOCK_F8";
			break;
			case "fCLK32":
				tagValue = "_04_TMRD_INETNAL_CLOCK_F32";
			break;					
			}

		}
		
		return tagValue;
	}

}
