/*
 * Configures interval measurement for one channel, and treats channel "1" differently from all
 * others. Channel "1" keeps its input-source option and the "InputpinTI" pin conflict. Any other
 * channel masks the input source, makes the interval-range option and its pin binding
 * unconditional, and uses the "Inputpin" conflict. The inner line class sorts clock lines into
 * used and free ones. It enables the interval-range items that those lines can serve, then binds
 * the clock selector to a line for the selected range, or flags a RangeChangedIssue when no line
 * fits.
 */
package com.velrator.cg.components.timer.tau.l13;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.codegenerator.conflict.AllocatableConflictSource;
import com.velrator.cg.components.codegenerator.conflict.IPinConflictBinding;
import com.velrator.cg.components.codegenerator.issue.IItemIssueChecker;
import com.velrator.cg.components.codegenerator.pin.AllocatablePinSource;
import com.velrator.cg.components.codegenerator.pin.PinBinding;
import com.velrator.cg.components.codegenerator.setting.AllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IItem;
import com.velrator.cg.components.codegenerator.setting.TrueCondition;
import com.velrator.cg.components.timer.tau.ip1.AbstractIntervalMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.ClockSelector;
import com.velrator.cg.components.timer.tau.ip1.issue.RangeChangedIssue;
import com.velrator.cg.components.timer.tau.l13.ui.L13IntervalMeasurementSource;

import java.util.ArrayList;
import java.util.List;

public class L13IntervalMeasurement extends AbstractIntervalMeasurement
{
	public L13IntervalMeasurement(String channel)
	{
		super(channel);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.ip1.internalMeasurement.l13";
	}

	protected String getBindingId()
	{
		return "com.velrator.cg.components.rl78.timer.tau.l13.internalMeasurement";
	}

	@Override
	public String getMappingKey()
	{
		// For channel "2" the key is "Channel2/TauIntervalMeasure2".
		StringBuilder buffer = new StringBuilder();
		buffer.append("Channel" + getChannel(ChannelLevel.LEVEL1));
		buffer.append("/");
		buffer.append("TauIntervalMeasure" + getChannel(ChannelLevel.LEVEL1));
		return buffer.toString();
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L13IntervalMeasurementSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The base setup runs first, so the masking and condition set below for non-"1" channels
		// apply on top of it.
		super.initializeOptionSource(optionSource);
		String channel = getChannel(ChannelLevel.LEVEL1);
		if (!channel.equals("1"))
		{
			optionSource.getAnyOption("InputSource").setMasked(true);
			optionSource.getAnyOption("IntervalRange").setCondition(new TrueCondition());
		}
	}

	protected void initializePinConflict(AllocatableConflictSource conflictSource,
			IPinConflictBinding pinConflictBinding)
	{
		// Only one conflict binding id is registered for each channel. Any other id is silently
		// dropped, and no base implementation is called.
		String channel = getChannel(ChannelLevel.LEVEL1);
		if (channel.equals("1"))
		{
			if (pinConflictBinding.getId().equals("InputpinTI"))
			{
				conflictSource.addPinConflictBinding(pinConflictBinding);
			}
		}
		else
		{
			if (pinConflictBinding.getId().equals("Inputpin"))
			{
				conflictSource.addPinConflictBinding(pinConflictBinding);
			}
		}
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		String channel = getChannel(ChannelLevel.LEVEL1);
		// For non-"1" channels the pin binding gets an unconditional condition before the base
		// setup sees it. This TrueCondition is the binding-package class, not the setting-package
		// TrueCondition imported above.
		if (!channel.equals("1"))
		{
			binding.setCondition(new com.velrator.cg.components.codegenerator.binding.TrueCondition());
		}
		super.initializePin(pinSource, binding);
	}

	@Override
	protected L13IntervalMeasurementLine createIntervalMeasurementLine()
	{
		// The channel passed here is the field inherited from the base class.
		return new L13IntervalMeasurementLine(this, channel);
	}

	protected static class L13IntervalMeasurementLine extends AbstractIntervalMeasurement.IntervalMeasurementLine
	{
		public L13IntervalMeasurementLine(Allocatable allocatable, String channel)
		{
			super(allocatable, channel);
		}

		/**
		 * For this variant the clock line list is left unchanged.
		 */
		public void changeClockLines(List<ClockLine> clklist)
		{

		}

		/**
		 * The result depends only on the divided clock; the selector argument is not read. With a
		 * 32000000 Hz clock, m = 10 gives 31250 Hz, which is valid. m = 11 gives 15625 Hz, which
		 * falls below fmin and is rejected.
		 */
		public boolean checkIfWithMinError(ClockSelector cs, double dividedclock)
		{
			// The divided clock must lie within [fmin, fmax] (Hz).
			boolean valid = false;
			double fmin = 30000;
			double fmax = 1.96608E09;

			if (dividedclock >= fmin && dividedclock <= fmax)
			{
				valid = true;
			}
			return valid;
		}

		/**
		 * The order matters, because both later steps read the two lists that setUsedLines fills.
		 * Fresh lists are built on each call, so no result carries over from an earlier refresh.
		 */
		protected void refreshMeasureRangeItems(List<ClockLine> clocklines)
		{
			List<ClockLine> unusedLines = new ArrayList<ClockLine>();
			List<ClockLine> usedLines = new ArrayList<ClockLine>();
			setUsedLines(clocklines, unusedLines, usedLines);
			setRangeItem(unusedLines, usedLines);
			setClockselector(unusedLines, usedLines);
		}

		protected void setUsedLines(List<ClockLine> clocklines, List<ClockLine> unusedLines, List<ClockLine> usedLines)
		{
			// Lines named "2" and "3" are skipped and land in neither list. A line with a
			// non-negative m value counts as used, and one with a negative m value counts as free.
			for (ClockLine Line : clocklines)
			{
				if (Line.getLinename().equals("2") || Line.getLinename().equals("3"))
				{
					continue;
				}
				else
				{
					if (Line.getNowmvalue() >= 0)
					{
						usedLines.add(Line);
					}
					else
					{
						unusedLines.add(Line);
					}
				}
			}
		}

		private void setRangeItem(List<ClockLine> unusedLines, List<ClockLine> usedLines)
		{
			// While any line is free, every range item is enabled, because setClockselector can
			// hand the first free line whatever divider is selected.
			if (!unusedLines.isEmpty())
			{
				for (IItem item : intervalRange.getItems())
				{
					item.setEnabled(true);
				}
			}
			else
			{
				// With no free line, only the items matching a used line's m stay enabled. For
				// example, used lines with m 3 and 8 leave only "fCLK_2_3" and "fCLK_2_8" enabled.
				List<String> visible = new ArrayList<String>();

				for (ClockLine usedLine : usedLines)
				{
					visible.add("fCLK_2_" + usedLine.getNowmvalue());
				}
				for (IItem item : intervalRange.getItems())
				{
					item.setEnabled(visible.contains(item.getId()));
				}
			}
		}

		private void setClockselector(List<ClockLine> unusedLines, List<ClockLine> usedLines)
		{
			String selectedItem = intervalRange.getSelection().getId();
			// A selector tagged "mustalloc" is left untouched, and no issue is set or cleared for
			// it.
			if (!clockselector.getTag().equals("mustalloc"))
			{
				// substring(7) strips the seven-character prefix "fCLK_2_", so "fCLK_2_10" gives m
				// = 10.
				int m = Integer.parseInt(selectedItem.substring(7));
				boolean hasallocline = false;
				// The first used line that already runs at the selected m is shared, and any
				// pending issue on the selected item is cleared.
				for (ClockLine Line : usedLines)
				{
					if (m == Line.getNowmvalue())
					{
						clockselector.setAllocline(Line);
						hasallocline = true;
						IItemIssueChecker issue = intervalRange.getSelection().getAdapter(
								IItemIssueChecker.class);
						issue.setIssue(null);
						break;
					}
				}
				if (!hasallocline)
				{
					if (!unusedLines.isEmpty())
					{
						// Otherwise the first free line is claimed and set to the selected m. Its
						// divided clock is the input clock times 1000000, divided by 2^m: an input
						// of 32 with m = 5 gives 1000000.
						clockselector.setAllocline(unusedLines.get(0));
						clockselector.getAllocline().setNowmvalue(m);
						double fclk = (Double) inputClock.getValue();
						clockselector.getAllocline().setNowdividedclock((fclk * 1000000) / Math.pow(2, m));
						IItemIssueChecker issue = intervalRange.getSelection().getAdapter(
								IItemIssueChecker.class);
						issue.setIssue(null);
					}
					else
					{
						// When no used line matches and none is free, the selected range cannot be
						// served, so the item gets a RangeChangedIssue.
						IItemIssueChecker issue = intervalRange.getSelection().getAdapter(
								IItemIssueChecker.class);
						issue.setIssue(new RangeChangedIssue());
					}
				}
			}
		}
	}
}
