package com.velrator.cg.components.elc.ip1;

import java.util.List;

/**
 * Source event entry read from the ELC info file. Its pin count and ROM size lists name the devices
 * the entry applies to; its module id names the destinations it may be linked to.
 */
public class ElcSrcInfo {
	private String itemId;
	private String enName;
	private String jpName;
	private String regName;
	private String moduleId;
	private List<String> pinCounts;
	private List<String> romSizes;
	
	public String getItemId() {
		return itemId;
	}
	
	public void setItemId(String itemId) {
		this.itemId = itemId;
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
	
	public String getRegName() {
		return regName;
	}
	
	public void setRegName(String regName) {
		this.regName = regName;
	}
	
	public String getModuleId() {
		return moduleId;
	}
	
	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}
	
	public List<String> getPinCount() {
		// This returns the held list itself, not a copy, and gives null until setPinCount is
		// called.
		return pinCounts;
	}
	
	public void setPinCount(List<String> pinCounts) {
		this.pinCounts = pinCounts;
	}
	
	public List<String> getRomSize() {
		// This returns the held list itself, not a copy, and gives null until setRomSize is
		// called.
		return romSizes;
	}
	
	public void setRomSize(List<String> romSizes) {
		this.romSizes = romSizes;
	}
}
