/*
 * Holds one clock line: its name, priority, allowed m range and the divided clocks at the ends of
 * that range. It also holds the m and divided clock currently chosen for it, and a related
 * register value. The setters for the range clocks record whether the value actually changed,
 * which isMarginChanged reports. Static helpers find the extremes across a list of lines, and
 * clear resets the current choice.
 */
package com.velrator.cg.components.serial.sau.ip1;

import com.velrator.cg.components.serial.sau.SAUUtility;

import java.util.List;

public class ClockLine
{
	String linename;
	int priority;
	int maxmvalue;
	int minmvalue;
	/**
	 * -1 means no m has been chosen yet; clear sets it back to -1.
	 */
	int nowmvalue = -1;
	//Fclk/2^(maxmvalue/minmvalue)
	double maxdividedclock;
	double mindividedclock;
	double nowdividedclock;
	int[] mdividelist;
	private boolean maxdividedclockchanged;
	private boolean mindividedclockchanged;
	int relateregvalue = -1;
	public int getrelateregvalue() {
		return relateregvalue;
	}
	public ClockLine(String linename, int[] mdividelist)
	{
		this.linename = linename;
		this.mdividelist = mdividelist;
	}
	public ClockLine(String linename)
	{
		this.linename = linename;
	}
	
	public ClockLine(String linename, int priority, int minmvalue, int maxmvalue, int relateregvalue)
	{
		this.linename = linename;
		this.priority = priority;
		this.maxmvalue = maxmvalue;
		this.minmvalue = minmvalue;
		this.relateregvalue = relateregvalue;
	}
	public ClockLine(String linename, int priority)
	{
		this.linename = linename;
		this.priority = priority;
	}
	public ClockLine(String linename, int minmvalue, int maxmvalue)
	{
		this.linename =  linename;
		this.maxmvalue = maxmvalue;
		this.minmvalue = minmvalue;
	}
	public String getLinename()
	{
		return linename;
	}
	public void setLinename(String linename)
	{
		this.linename = linename;
	}
	public int getPriority()
	{
		return priority;
	}
	public void setPriority(int priority)
	{
		this.priority = priority;
	}
	public int getMaxmvalue()
	{
		return maxmvalue;
	}
	public void setMaxmvalue(int maxmvalue)
	{
		this.maxmvalue = maxmvalue;
	}
	public int getMinmvalue()
	{
		return minmvalue;
	}
	public void setMinmvalue(int minmvalue)
	{
		this.minmvalue = minmvalue;
	}
	public int getNowmvalue()
	{
		return nowmvalue;
	}
	public void setNowmvalue(int nowmvalue)
	{
		this.nowmvalue = nowmvalue;
	}
	public double getMaxdividedclock()
	{
		return maxdividedclock;
	}
	/**
	 * The changed flag reflects only the most recent call: setting a value equal under
	 * SAUUtility.isDoubleEq resets the flag to false and keeps the stored value.
	 */
	public void setMaxdividedclock(double maxdividedclock)
	{
		if(!SAUUtility.isDoubleEq(this.maxdividedclock,maxdividedclock))
		{
			maxdividedclockchanged = true;
			this.maxdividedclock = maxdividedclock;
		}
		else
		{
			maxdividedclockchanged= false;
		}
	}
	public double getMindividedclock()
	{
		return mindividedclock;
	}
	public void setMindividedclock(double mindividedclock)
	{
		if(!SAUUtility.isDoubleEq(this.mindividedclock,mindividedclock))
		{
			mindividedclockchanged = true;
			this.mindividedclock = mindividedclock;
		}
		else
		{
			mindividedclockchanged= false;
		}
	}
	public double getNowdividedclock()
	{
		return nowdividedclock;
	}
	public void setNowdividedclock(double nowdividedclock)
	{
		this.nowdividedclock = nowdividedclock;
	}
	public int[] getMdividelist()
	{
		return mdividelist;
	}
	public void setMdividelist(int[] mdividelist)
	{
		this.mdividelist = mdividelist;
	}
	
	
	/**
	 * Orders lines by priority only, lower priority first; equal priorities compare as 0.
	 */
	public int compareTo(ClockLine other)
	{
		if (this.priority > other.priority)
		{
			return 1;
		}
		else if (this.priority == other.priority)
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}
	public boolean isMarginChanged()
	{
		if(!this.maxdividedclockchanged&&!this.mindividedclockchanged)
			return false;
		return true;
	}
	
	/**
	 * Returns Double.MAX_VALUE for an empty list.
	 */
	public static double getMinDividedClockFromClkLines(List<ClockLine> clklines)
	{
		double min = Double.MAX_VALUE;
		for(ClockLine clkline:clklines)
		{
			if (clkline.getMindividedclock()<min)
			{
				min = clkline.getMindividedclock();
			}
		}
		return min;
	}
	/**
	 * Starts from Double.MIN_VALUE, the smallest positive double, so an empty list returns that
	 * value rather than a negative one.
	 */
	public static double getMaxDividedClockFromClkLines(List<ClockLine> clklines)
	{
		double max = Double.MIN_VALUE;
		for(ClockLine clkline:clklines)
		{
			if (clkline.getMaxdividedclock()>max)
			{
				max = clkline.getMaxdividedclock();
			}
		}
		return max;
	}
	/**
	 * Resets only the current choice and leaves the range and the divided-clock bounds untouched.
	 */
	public void clear()
	{
		this.nowmvalue = -1;
		this.nowdividedclock = -1;
	}
}
