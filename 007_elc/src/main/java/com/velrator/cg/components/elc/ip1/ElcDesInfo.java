/*
 * Data holder for one ELC destination: its module ID, English and Japanese names, register value,
 * and the pin counts and ROM sizes it is listed for, all as strings.
 */
package com.velrator.cg.components.elc.ip1;

import java.util.List;

public class ElcDesInfo {
	private String moduleId;
	private String enName;
	private String jpName;
	private String regValue;
	private List<String> pinCounts;
	private List<String> romSizes;
	
	public String getModuleId() {
		return moduleId;
	}
	
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	
	public String getEnName() {
		return enName;
	}
	
	public void setEnName(String enName) {
		this.enName = enName;
	}
	
	public String getJpName() {
		return jpName;
	}
	
	public void setJpName(String jpName) {
		this.jpName = jpName;
	}
	
	
	public String getRegValue() {
		return regValue;
	}

	public void setRegValue(String regValue) {
		this.regValue = regValue;
	}
	
	
	/**
	 * Returns the stored list itself, not a copy, and the setter keeps the given reference, so
	 * changes made through either are shared; the ROM size list works the same way.
	 */
	public List<String> getPinCount() {
		return pinCounts;
	}
	
	public void setPinCount(List<String> pinCounts) {
		this.pinCounts = pinCounts;
	}
	
	public List<String> getRomSize() {
		return romSizes;
	}
	
	public void setRomSize(List<String> romSizes) {
		this.romSizes = romSizes;
	}
}
