/*
 * Names the units a timer value may be given in, each with its count per second, which callers
 * multiply by a period in seconds; COUNT carries 0 and callers treat it on its own. It also rounds
 * values to a fixed number of decimals for each unit.
 */
package com.velrator.cg.components.timer.tmkb.ip1.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public enum TimeUnit  {
		
	COUNT("unitCount", 0),
	MS("unitMs", 1000),
	US("unitUs", 1000000),
	NS("unitNs", 1000000000);
	

	TimeUnit(String key, int value) {
		this.key = key;
		this.value = value;
	}
	
	private String key;
	
	private int value;
	
	public static int getValue(String key) {
		for (TimeUnit splitTimeUnit : TimeUnit.values()) {
			if (key.equals(splitTimeUnit.key)) {
				return splitTimeUnit.value;
			}
		}
		// An unknown key yields 0, the same as COUNT.
		return 0;
	}
	
	public int getValue() {
		return this.value;
	}

    public static TimeUnit getUnit(String key){

    	for(TimeUnit unit : TimeUnit.values()){
    		if(key.equals(unit.key)) {
    			return unit;
    		}
    	}
    	return null;
    }
    public static BigDecimal setAccurate(BigDecimal value, TimeUnit selectedTimeUnit) {
    	return setAccurateMode(value, selectedTimeUnit, RoundingMode.HALF_UP);
    }
    
    public static BigDecimal setAccurateMax(BigDecimal value, TimeUnit selectedTimeUnit) {
    	return setAccurateMode(value, selectedTimeUnit, RoundingMode.DOWN);
    }
    
    public static BigDecimal setAccurateMin(BigDecimal value, TimeUnit selectedTimeUnit) {
    	return setAccurateMode(value, selectedTimeUnit, RoundingMode.UP);
    }
    
    /**
     * Decimal places keep time values at nanosecond resolution: 0 for NS, 3 for US, 6 for MS, and
     * 0 for COUNT; a null unit yields null.
     */
    public static BigDecimal setAccurateMode(BigDecimal value, TimeUnit selectedTimeUnit,RoundingMode mode) {
    	if(COUNT.equals(selectedTimeUnit) || NS.equals(selectedTimeUnit)) {
    		return value.setScale(0, mode).stripTrailingZeros();
    	}else if(US.equals(selectedTimeUnit)){
    		return value.setScale(3, mode).stripTrailingZeros();
    	}else if(MS.equals(selectedTimeUnit)) {
    		return value.setScale(6, mode).stripTrailingZeros();
    	}
    	return null;
    }



}
