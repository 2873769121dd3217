/*
 * Holds one baud rate range as a min/max pair. makeUpMargins lets a list filled in ascending min
 * order absorb overlapping ranges into its last entry.
 */
package com.velrator.cg.components.serial.sau.ip1.calculator;

import java.util.List;

public class MarginValue {
	private double maxvalue;
	private double minvalue;

	public double getMaxvalue() {
		return maxvalue;
	}

	public void setMaxvalue(double maxvalue) {
		this.maxvalue = maxvalue;
	}

	public double getMinvalue() {
		return minvalue;
	}

	public void setMinvalue(double minvalue) {
		this.minvalue = minvalue;
	}

	/**
	 * An empty list simply takes this range. Otherwise, if this min lies inside the last range,
	 * that range's max grows to the larger of the two; if not, this range is appended.
	 */
	public List<MarginValue> makeUpMargins(List<MarginValue> margins) {
		if (margins.isEmpty()) {
			margins.add(this);
			return margins;
		}
		MarginValue lastMagin = margins.get(margins.size() - 1);
		if (lastMagin.checkInMargin(this.minvalue)) {
			lastMagin.setMaxvalue(this.maxvalue > lastMagin.getMaxvalue() ? this.maxvalue : lastMagin.maxvalue);
		} else {
			margins.add(this);
		}

		return margins;
	}

	public boolean checkInMargin(double value) {
		if(value >= this.minvalue && value <= this.maxvalue) {
			return true; 
		}else{
			return false;
		}
	}

}
