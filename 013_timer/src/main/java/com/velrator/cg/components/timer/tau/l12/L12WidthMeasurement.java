/*
 * Specializes width measurement for L12 by returning its L12 setting and binding identifiers and
 * its UI composite source. It builds a measurement line on this function's channel. That line
 * never changes clock lines, and it sorts lines into used and unused lists while leaving out lines
 * named 2 and 3.
 */
package com.velrator.cg.components.timer.tau.l12;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.composite.ICompositeSource;
import com.velrator.cg.components.timer.tau.ip1.AbstractWidthMeasurement;
import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.l12.ui.L12WidthMeasurementSource;

import java.util.List;

public class L12WidthMeasurement extends AbstractWidthMeasurement
{
	public L12WidthMeasurement(String channel)
	{
		super(channel);
	}
	
	@Override
	protected String getSettingId()
	{
		return L12TAUConstants.TAU_WIDTH_MEASUREMENT_IP1_L12_ID;
	}
	
	@Override
	protected String getBindingId()
	{
		return L12TAUConstants.L12_WIDTH_MEASUREMENT_BINDING_ID;
	}
	
	@Override
	protected ICompositeSource initializeComposite()
	{
		return new L12WidthMeasurementSource(this);
	}
	
	@Override
	protected L12WidthMeasurementLine createWidthMeasurementLine()
	{
		// Passes the inherited channel field, so the line is tied to the same channel as this
		// function.
		return new L12WidthMeasurementLine(this, channel);
	}
	
	protected static class L12WidthMeasurementLine extends WidthMeasurementLine
	{
		public L12WidthMeasurementLine(Allocatable parent, String channel)
		{
			super(parent, channel);
		}
		
		@Override
		public void changeClockLines(List<ClockLine> clocklines)
		{
			//clock lines are left unchanged
		}
		
		/**
		 * Appends to the lists it is given and never clears them, so any entries already there are
		 * kept.
		 */
		@Override
		protected void setUsedLines(List<ClockLine> clocklines, List<ClockLine> unusedLines, List<ClockLine> usedLines)
		{
			//lines "2" and "3" are neither used nor unused
			for (ClockLine line : clocklines)
			{
				if (line.getLinename().equals("2") || line.getLinename().equals("3"))
				{
					continue;
				}
				// A line counts as used when getNowmvalue is zero or more and unused when it is
				// negative. For example, a line named 0 with value 1 goes to usedLines, and with
				// value -1 it goes to unusedLines.
				if (line.getNowmvalue() >= 0)
				{
					usedLines.add(line);
				}
				else
				{
					unusedLines.add(line);
				}
			}
		}
	}
}
