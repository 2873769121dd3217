/*
 * Chooses the clock tag id for automatic clock selection in complementary mode. It follows the
 * same steps as the PWM calculator but takes the period from the "input" item of "PWMperiod" and
 * the clocks from ComplementaryClockUtility. An error on the period item, or no exact frequency
 * match, falls back to the F1 id.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrd.ip1.utility.ComplementaryClockUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.util.Map;

public class CompleAutoClockTagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource as = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		// Uses the item named "input", unlike the PWM variant, which uses an item named
		// "PWMperiod". The cast assumes the item is dynamic.
		IDynamicItem periodvalue = (IDynamicItem) as.getOption("PWMperiod").getItem("input");
		IItemIssueChecker issueChecker = periodvalue
				.getAdapter(IItemIssueChecker.class);

		IIssue issue = issueChecker.getIssue();
		
		// Returns early so that input already flagged as an error is never parsed as a period.
		if ((issue != null) && (issue.getType() == SeverityType.ERROR)) {
			return  "_00_TMRD_INETNAL_CLOCK_F1_FIH";
		}
		final Map<String, Double> clocks = ComplementaryClockUtility.setClocks(as);
		
		double clockFrequent = ComplementaryClockUtility.getClock(as,parseDoubleInput(periodvalue.getInput()));
		
		String selected = "Auto";
		
		// Exact bit equality is used. Among equal frequencies, the last one in the map's iteration
		// order wins, and the "Auto" key is never chosen.
		for (Map.Entry<String, Double> clock : clocks.entrySet()) {
			if (!clock.getKey().equals(selected)) {
				if (Double.doubleToLongBits(clock.getValue().doubleValue()) == Double.doubleToLongBits(clockFrequent)) {
					selected = clock.getKey();
				}
			}

		}
	
		String id = null;
		
		// Unmatched names, including "Auto", and "fHOCO" map to the F1 id.
		switch (selected) {
		// for PWM
		case "fCLK":
			id =  "_00_TMRD_INETNAL_CLOCK_F1_FIH";
			break;
		case "fCLK2":
			id =  "_01_TMRD_INETNAL_CLOCK_F2";
			break;		
		case "fCLK4":
			id =  "_02_TMRD_INETNAL_CLOCK_F4";
			break;		
		case "fCLK8":
			id =  "_03_TMRD_INETNAL_CLOCK_F8";
			break;		
		case "fCLK32":
			id =  "_04_TMRD_INETNAL_CLOCK_F32";
			break;		
		case "fHOCO":
			id =  "_00_TMRD_INETNAL_CLOCK_F1_FIH";
			break;			
		default:
			id =  "_00_TMRD_INETNAL_CLOCK_F1_FIH";
			break;
		}
		return id;
	}
}
