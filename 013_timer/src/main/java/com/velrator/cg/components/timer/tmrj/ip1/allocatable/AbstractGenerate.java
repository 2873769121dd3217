/*
 * Common base of the TMRJ allocatables. It adds two values with plain accessors: an int tmrjValue,
 * which is 0 until set, and a tagClock string, which is null until set. The setters store any
 * value without checks.
 */
package com.velrator.cg.components.timer.tmrj.ip1.allocatable;

import com.velrator.cg.components.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractGenerate extends EditorGeneratedAllcatable{
	protected int tmrjValue;
	protected String tagClock;
	
	public int getTmrjValue() {
		return tmrjValue;
	}
	public void setTmrjValue(int tmrjValue) {
		this.tmrjValue = tmrjValue;
	}
	public String getTagClock() {
		return tagClock;
	}
	public void setTagClock(String tagClock) {
		this.tagClock = tagClock;
	}
}
