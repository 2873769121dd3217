package com.velrator.cg.components.timer.tmrj.ip1.entity;

import java.math.BigDecimal;

public class Range {

	private BigDecimal max;
	private BigDecimal min;

	public Range(BigDecimal min, BigDecimal max) {
		this.min = min;
		this.max = max;
	}

	public BigDecimal getMax() {
		return max;
	}

	public void setMax(BigDecimal max) {
		this.max = max;
	}

	public BigDecimal getMin() {
		return min;
	}

	public void setMin(BigDecimal min) {
		this.min = min;
	}

	public boolean inRange(BigDecimal v) {
		// Both bounds are inclusive.
		if(v.compareTo(min)>=0 && v.compareTo(max)<=0) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Clamps a value to the nearest bound.
	 */
	public BigDecimal getLegalDecimal(BigDecimal v) {
		if(v.compareTo(min)<0) {
			return min;
		}else if(v.compareTo(max)>0) {
			return max;
		}else {
			return v;
		}
	}
}
