/*
 * Maps RL78 component identifiers to fixed English display names. A shared static map is filled on
 * the first lookup, and any identifier not in the table gives null.
 */
package com.velrator.cg.pg.bigdata;

import java.util.HashMap;
import java.util.Map;

public class ComponentIdNameMap {
	private static Map<String, String> map = new HashMap<String, String>();
	private static final String NAMESPACE = "com.velrator.cg.components.rl78.";
	
	private ComponentIdNameMap(){}
	
	public static String getComponentEnName(String id){
		// The table is filled on the first call; after that the map is non-empty and this block is
		// skipped.
		if (map.isEmpty()) {
			map.put(NAMESPACE + "intp", "Interrupt");
			map.put(NAMESPACE + "wdt", "Watchdog Timer");
			map.put(NAMESPACE + "system", "Clock Generator");
			map.put(NAMESPACE + "lcd", "LCD Controller/Driver");
			map.put(NAMESPACE + "ad", "A/D Converter");
			map.put(NAMESPACE + "pclbuz", "Clock Output/Buzzer Output Controller");
			map.put(NAMESPACE + "port", "Port");
			map.put(NAMESPACE + "serial", "Serial");
			map.put(NAMESPACE + "timer", "Timer");
			map.put(NAMESPACE + "dma", "DMA Controller");
			map.put(NAMESPACE + "it", "12-Bit Interval Timer");
			map.put(NAMESPACE + "lvd", "Voltage Detector");
			map.put(NAMESPACE + "rtc", "Real Time Clock");
			map.put(NAMESPACE + "cmp", "Comparator");
			map.put(NAMESPACE + "iica", "Serial Interface IICA");
			map.put(NAMESPACE + "tmkb20", "KB20");
			map.put(NAMESPACE + "key", "Key input interrupt");
			map.put(NAMESPACE + "dtc", "Data Transfer Controller");
			map.put(NAMESPACE + "elc", "Event Link Controller");
		}
		// An unknown id gives null, and SwComponentExtendE2Info then keeps the component's own
		// display text.
		if (map.containsKey(id)) {
			return map.get(id);
		}
		return null;
	}
}
