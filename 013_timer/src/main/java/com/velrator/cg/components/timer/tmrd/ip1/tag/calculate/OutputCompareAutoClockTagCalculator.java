/*
 * Chooses the count-source clock symbol for output compare when the clock is picked automatically.
 * It first validates the four TRDGRA–TRDGRD value items and falls back to the F1/FIH symbol if any
 * is unusable. Otherwise it parses the TRDGRA input and gets a target frequency from
 * CompareValueUtility.getClock using the TRDGRA unit option. It then looks up which named clock in
 * the map from CompareValueUtility.setClocks has exactly that frequency. The matched name is
 * translated to its divider symbol.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.timer.tmrd.ip1.utility.CompareValueUtility;
import com.velrator.cg.core.issue.IIssue;
import com.velrator.cg.core.issue.SeverityType;

import java.util.Iterator;
import java.util.Map;

public class OutputCompareAutoClockTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption comparelUnit = source.getOption("TRDGRAUnit");
		IDynamicItem trdgraValue = (IDynamicItem) source.getOption("TRDGRAValue").getItem("TRDGRAValueText");
		IDynamicItem trdgrbValue = (IDynamicItem) source.getOption("TRDGRBValue").getItem("TRDGRBValueText");
		IDynamicItem trdgrcValue = (IDynamicItem) source.getOption("TRDGRCValue").getItem("TRDGRCValueText");
		IDynamicItem trdgrdValue = (IDynamicItem) source.getOption("TRDGRDValue").getItem("TRDGRDValueText");
		IItemIssueChecker trdgraIssueChecker = trdgraValue.getAdapter(IItemIssueChecker.class);
		IIssue trdgraIssue = trdgraIssueChecker.getIssue();
		IItemIssueChecker trdgrbIssueChecker = trdgrbValue.getAdapter(IItemIssueChecker.class);
		IIssue trdgrbIssue = trdgrbIssueChecker.getIssue();
		IItemIssueChecker trdgrcIssueChecker = trdgrcValue.getAdapter(IItemIssueChecker.class);
		IIssue trdgrcIssue = trdgrcIssueChecker.getIssue();
		IItemIssueChecker trdgrdIssueChecker = trdgrdValue.getAdapter(IItemIssueChecker.class);
		IIssue trdgrdIssue = trdgrdIssueChecker.getIssue();
		String tagValue = "";
		do {
			// Any of the four items having an ERROR-severity issue or being disabled stops the
			// calculation before the input is parsed. A null issue counts as no error.
			if ((trdgraIssue != null && trdgraIssue.getType() == SeverityType.ERROR) || (!trdgraValue.getEnabled())
					|| (trdgrbIssue != null && trdgrbIssue.getType() == SeverityType.ERROR) || (!trdgrbValue.getEnabled())
					|| (trdgrcIssue != null && trdgrcIssue.getType() == SeverityType.ERROR) || (!trdgrcValue.getEnabled())
					|| (trdgrdIssue != null && trdgrdIssue.getType() == SeverityType.ERROR) || (!trdgrdValue.getEnabled())) {
				tagValue = "_00_TMRD_INETNAL_CLOCK_F1_FIH";
				break;
			}
			Map<String, Double> clocks = CompareValueUtility.setClocks(source);
			double inputAuto = parseDoubleInput(trdgraValue.getInput());
			double clockFrequent = CompareValueUtility.getClock(source, inputAuto, comparelUnit);
			String selected = "Auto";
			// The variable selected starts as "Auto", so the "Auto" entry is skipped until a match
			// is found. If several entries share the target frequency, the last one in the map's
			// iteration order wins.
			for (Iterator<Map.Entry<String, Double>> iterator = clocks.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<String, Double> entry = iterator.next();
				if (entry.getKey().equals(selected)) {
					continue;
				}
				// Comparing bit patterns accepts only an exact double match. For example,
				// 16000000.0 matches 16000000.0, but a value that differs only by rounding does
				// not. Unlike ==, this comparison treats NaN as equal to NaN and 0.0 as different
				// from -0.0.
				if (Double.doubleToLongBits(entry.getValue()) == Double.doubleToLongBits(clockFrequent)) {
					selected = entry.getKey();
				}
			}
			switch (selected) {
			case "fCLK":
			case "fHOCO":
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
			// Reached when no entry matched, leaving selected as "Auto", or when the matched key
			// is not one of the names listed above.
			default:
				tagValue = "_00_TMRD_INETNAL_CLOCK_F1_FIH";
				break;
			}
			break;
		} while (true);
		return tagValue;
	}
}
