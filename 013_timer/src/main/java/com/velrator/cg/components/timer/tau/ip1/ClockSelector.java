/*
 * Describes one consumer of a divided clock: its name, priorities, the line allocated to it, the
 * chosen kk value and error, and display data. A null allocline and an allockkvalue of -1 mean
 * unallocated, and clear returns to that state. The width-measurement line creates one with itself
 * as provider and sets its allocated line directly.
 */
package com.velrator.cg.components.timer.tau.ip1;

import java.util.ArrayList;
import java.util.List;

public class ClockSelector{
	
	String name;
	int priority;
	int initpriority;
	int allockkvalue = -1;			//selector 's value, -1 when not allocated
	double errorpercent =Double.MAX_VALUE;//like 1% -> 1.0
	List<String> mustallocLines;
	ClockLine allocline;			//allocated clock line
	String pinnedlinename;			//a line which pinned with edge.pulse.low.high input event pin
	AbstractClockEvaluateLine provider;
	double nowdividedclock;
	String tag;
	boolean displaymoremargin;
	
	public ClockSelector() {
		super();
	}

	public ClockSelector(String name) {
		super();
		this.name = name;
	}


	public ClockSelector(AbstractClockEvaluateLine provider) {
		super();
		this.provider = provider;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getInitpriority() {
		return initpriority;
	}

	public void setInitpriority(int initpriority) {
		this.initpriority = initpriority;
	}

	public int getAllockkvalue() {
		return allockkvalue;
	}

	public void setAllockkvalue(int allockkvalue) {
		this.allockkvalue = allockkvalue;
	}


	public double getErrorpercent() {
		return errorpercent;
	}
	
	public void setErrorpercent(double errorpercent) {
		this.errorpercent = errorpercent;
	}

	/**
	 * Created on first access, so callers never receive null and may add to the returned list in
	 * place.
	 */
	public List<String> getMustallocLines() {
		if(mustallocLines==null){
			mustallocLines = new ArrayList<String>();
		}
		return mustallocLines;
	}

	public ClockLine getAllocline() {
		return allocline;
	}

	public void setAllocline(ClockLine allocline) {
		this.allocline = allocline;
	}

	public String getPinnedlinename() {
		return pinnedlinename;
	}

	public void setPinnedlinename(String pinnedlinename) {
		this.pinnedlinename = pinnedlinename;
	}
	
	

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public double getNowdividedclock() {
		return nowdividedclock;
	}

	public void setNowdividedclock(double nowdividedclock) {
		this.nowdividedclock = nowdividedclock;
	}

	public boolean isDisplaymoremargin()
	{
		return this.displaymoremargin;
	}
	
	public void setDisplaymoremargin(boolean displaymoremargin)
	{
		this.displaymoremargin=displaymoremargin;
	}

	
	public AbstractClockEvaluateLine getProvider() {
		return provider;
	}

	/**
	 * Orders by priority alone, as ClockLine.compareTo does; initpriority is not consulted.
	 */
	public int compareTo(ClockSelector  clkSelector) {
		if(this.priority>clkSelector.priority){
			return 1;
		}
		else{
			if(this.priority==clkSelector.priority){
				return 0;
			}
			else{
				return -1;
			}
		}
	}

	/**
	 * Clears only allocation results; name, priorities, pinned line, tag, nowdividedclock and
	 * must-allocate lines stay as they were.
	 */
	public void clear() {
		this.allocline = null;
		this.errorpercent =  Double.MAX_VALUE;
		this.allockkvalue = -1;
		this.displaymoremargin  = false;
	}

}
