/*
 * Builds TAU clock tag strings made of an underscore, a hex field, the inherited ckm text, the
 * line name, _fCLK_ and the divider. calculateCKClock sends each clock line to the allocated or
 * not-allocated path, depending on whether its value is negative. Both paths fill a map keyed by
 * line name. It then returns the requested line's entry, or null when that line has none.
 */
package com.velrator.cg.components.timer.tau.l13.tag.calculator;

import com.velrator.cg.components.timer.tau.ip1.ClockLine;
import com.velrator.cg.components.timer.tau.ip1.tag.calculator.TauClockTagValueCalculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

/**
 * Macro calculator to produces TAU clock tag value<br>
 * The format of these macros value are like following:<br>
 * _CCCC_TAU_CKMd_ fCLK_s<br>
 */
public class L13TauClockTagValueCalculator extends TauClockTagValueCalculator {
	protected static String fclkl13 = "_fCLK_";
	
	protected String calculateCKClock(String ck, List<ClockLine> cklines){
		HashMap<String, String> map = new HashMap<String, String>();
		
		cklines.forEach((value) -> {
			if(value.getNowmvalue()>=0) {
				calculateCKClockAllocated(map, value);
			}
			else {
				calculateCKClockNotAllocated(map, value);
			}
		});
		
		// With fewer than four lines, entries 2 and 3 are set to fixed values, replacing anything
		// computed for them.
		if(cklines.size()<4) {
			map.put("2", "_0000_TAU_CKM2_fCLK_1");
			map.put("3", "_0000_TAU_CKM3_fCLK_8");
		}
		
		return map.get(ck);
	}
	
	protected void calculateCKClockNotAllocated(HashMap<String, String> map, ClockLine value){
		if(value.getLinename().equals("0") || value.getLinename().equals("1")) {
			map.put(value.getLinename(), calculateCKClock01(value.getMdividelist()[0], value.getLinename()));
		} else if(value.getLinename().equals("2")) {
			map.put("2", "_0000_TAU_CKM2_fCLK_1");
		} else {
			map.put("3", "_0000_TAU_CKM3_fCLK_8");
		}
	}
	
	protected String calculateCKClock01(int nowmvalue, String linename){
		return "_"+integerToHexString((int)(nowmvalue*Math.pow(2, Integer.parseInt(linename)*4)), 4)+ckm+linename+fclkl13+Integer.toString(nowmvalue);
	}
	
	protected String calculateCKClock2(int nowmvalue, String linename){
		return "_"+integerToHexString((int)((new BigDecimal(nowmvalue).divide(new BigDecimal(2)).setScale(0, RoundingMode.DOWN).intValue())*Math.pow(2, Integer.parseInt(linename)*4)), 4)+ckm+linename+fclkl13+Integer.toString(nowmvalue);
	}
	
	protected String calculateCKClock3(int nowmvalue, String linename){
		// Example: 11 halves down to 5, minus 4 gives 1, which is then shifted by the line's
		// nibble position.
		return "_"+integerToHexString((int)(((new BigDecimal(nowmvalue).divide(new BigDecimal(2)).setScale(0, RoundingMode.DOWN).intValue())-4)*Math.pow(2, Integer.parseInt(linename)*4)), 4)+ckm+linename+fclkl13+Integer.toString(nowmvalue);
	}
}
