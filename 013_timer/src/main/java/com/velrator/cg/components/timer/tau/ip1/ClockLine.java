/*
 * Holds one clock line's state: its name and priority, the divider exponent bounds and list, the
 * exponent and divided clock currently chosen, and min and max divided clocks with change flags. A
 * nowmvalue of -1 means no exponent is chosen; clear restores that. The width-measurement line
 * treats a nowmvalue of 0 or more as a used line.
 */
package com.velrator.cg.components.timer.tau.ip1;

import java.util.List;

public class ClockLine {
	
	String linename;
	int priority;
	int maxmvalue;					//max M 's value, using value
	int minmvalue;					//min M 's value, using value
	int nowmvalue=-1;					//now maxdividedclock's Mvalue
	double maxdividedclock;	//unit: MHz  maxdivedclock=fmainclk/2^M
	double mindividedclock;	//unit: MHz	 
	double nowdividedclock; //unit: MHz
	/**
	 * Set only by the two-argument constructor or the setter; it stays null otherwise.
	 */
	int[] mdividelist;
	private boolean maxdividedclockchanged;
	private boolean mindividedclockchanged;
	
	public ClockLine(String linename,int[] mdividelist) {
		super();
		this.linename = linename;
		this.mdividelist = mdividelist;
	}

	public ClockLine(String linename) {
		super();
		this.linename = linename;
	}

	public ClockLine(String linename, int priority, int minmvalue, int maxmvalue) {
		super();
		this.linename = linename;
		this.priority = priority;
		this.maxmvalue = maxmvalue;
		this.minmvalue = minmvalue;
	}
	
	public ClockLine(String linename, int priority) {
		super();
		this.linename = linename;
		this.priority = priority;
	}

	public ClockLine(String linename, int minmvalue, int maxmvalue) {
		super();
		this.linename = linename;
		this.maxmvalue = maxmvalue;
		this.minmvalue = minmvalue;
	}
	
	public String getLinename() {
		return linename;
	}
	public void setLinename(String linename) {
		this.linename = linename;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getMaxmvalue() {
		return maxmvalue;
	}
	public void setMaxmvalue(int maxmvalue) {
		this.maxmvalue = maxmvalue;
	}
	public int getMinmvalue() {
		return minmvalue;
	}
	public void setMinmvalue(int minmvalue) {
		this.minmvalue = minmvalue;
	}
	
	
	public int getNowmvalue() {
		return nowmvalue;
	}

	public void setNowmvalue(int nowmvalue) {
		this.nowmvalue = nowmvalue;
	}

	public double getMaxdividedclock() {
		return this.maxdividedclock;
	}

	public void setMaxdividedclock(double maxdividedclock) {
		// Comparing bit patterns makes NaN equal NaN and 0.0 differ from -0.0; the flag records
		// only the latest call, so setting 2.0 twice yields true, then false.
		if(Double.doubleToLongBits(this.maxdividedclock) !=Double.doubleToLongBits(maxdividedclock)){
			this.maxdividedclockchanged = true;
			this.maxdividedclock = maxdividedclock;
		}
		else{
			this.maxdividedclockchanged = false;
		}
	}

	public double getMindividedclock() {
		return mindividedclock;
	}

	public void setMindividedclock(double mindividedclock) {
		if(Double.doubleToLongBits(this.mindividedclock) !=Double.doubleToLongBits(mindividedclock)){
			this.mindividedclockchanged = true;
			this.mindividedclock = mindividedclock;
		}
		else{
			this.mindividedclockchanged = false;
		}
	}
	

	public double getNowdividedclock() {
		return nowdividedclock;
	}

	public void setNowdividedclock(double nowdividedclock) {
		this.nowdividedclock = nowdividedclock;
	}

	
	public int[] getMdividelist() {
		return mdividelist;
	}

	public void setMdividelist(int[] mdividelist) {
		this.mdividelist = mdividelist;
	}

	/**
	 * Orders by priority alone: a higher priority value sorts after a lower one, and equal
	 * priorities return 0.
	 */
	public int compareTo(ClockLine  clkline) {
		if(this.priority>clkline.priority){
			return 1;
		}
		else{
			if(this.priority==clkline.priority){
				return 0;
			}
			else{
				return -1;
			}
		}
	}

	/**
	 * True when the latest call of either the max or the min divided clock setter changed the
	 * stored value.
	 */
	public boolean isMarginChanged()
	{
		if(this.maxdividedclockchanged || this.mindividedclockchanged){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * An empty list returns Double.MAX_VALUE; the max counterpart below returns -Double.MAX_VALUE.
	 */
	public static double getMinDividedClockFromClkLines(List<ClockLine> clklines)
	{
		double min = Double.MAX_VALUE;
		for(ClockLine clkline : clklines)
		{
			if(clkline.getMindividedclock() < min)
				min = clkline.getMindividedclock();
		}
		return min;
	}
	
	public static double getMaxDividedClockFromClkLines(List<ClockLine> clklines)
	{
		double max = -Double.MAX_VALUE;
		for(ClockLine clkline : clklines)
		{
			if(clkline.getMaxdividedclock() > max)
				max = clkline.getMaxdividedclock();
		}
		return max;
	}

	/**
	 * Resets only the current exponent and clock to -1; margins, flags and the divider list are
	 * kept.
	 */
	public void clear() {
		this.nowmvalue = -1;
		this.nowdividedclock =-1;
	}
}
