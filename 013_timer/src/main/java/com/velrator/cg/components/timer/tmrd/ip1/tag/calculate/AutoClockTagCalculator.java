/*
 * Chooses the clock tag id for automatic clock selection from the PWM period. If the period item
 * reports an error, it returns the F1 id at once. Otherwise PeriodAndDutyvalueUtility supplies a
 * map of named clock frequencies and the frequency that the period input needs. The clock whose
 * frequency exactly equals that one is mapped to its tag id. No match falls back to the F1 id.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrd.ip1.utility.PeriodAndDutyvalueUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.util.Map;

public class AutoClockTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource as = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IDynamicItem periodvalue = (IDynamicItem) as.getOption("PWMperiod").getItem(
				"PWMperiod");

		IItemIssueChecker issueChecker = periodvalue
				.getAdapter(IItemIssueChecker.class);

		IIssue issue = issueChecker.getIssue();
		
		// Returning before parseDoubleInput keeps an input that already failed validation from
		// being parsed.
		if ((issue != null) && (issue.getType() == SeverityType.ERROR)) {
			return  "_00_TMRD_INETNAL_CLOCK_F1_FIH";
		}
		
		
		final Map<String, Double> clocks = PeriodAndDutyvalueUtility.setClocks(as);

		double clockFrequent = PeriodAndDutyvalueUtility.getClock(as,parseDoubleInput(periodvalue.getInput()));
		
		String selected = "Auto";

		// Entries are compared by exact bit pattern, not within a tolerance. If several clocks
		// share the frequency, the last one in the map's iteration order is chosen.
		for (Map.Entry<String, Double> clock : clocks.entrySet()) {
			// The "Auto" entry, if present, is skipped, so the result names a concrete clock or
			// stays "Auto".
			if (!clock.getKey().equals(selected)) {
				if (Double.doubleToLongBits(clock.getValue().doubleValue()) == Double.doubleToLongBits(clockFrequent)) {
					selected = clock.getKey();
				}
			}

		}
	
		String id = null;
		
		// "fHOCO", "Auto" and any unlisted name all give the same id as "fCLK".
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
