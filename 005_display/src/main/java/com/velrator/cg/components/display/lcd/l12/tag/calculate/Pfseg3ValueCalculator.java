/*
 * Supplies the LCD_PFSEG3_VALUE tag from the segment tag map that SegSelectTagUtility computes
 * from the tag's allocatable options.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.display.lcd.l12.utility.SegSelectTagUtility;

import java.util.Map;

/**
 * Calculate the LCD_PFSEG3.
 * 
 */
public class Pfseg3ValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Construct the Pfseg3ValueCalculator.
	 */
	public Pfseg3ValueCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource 
							= getTag().getPeers().getAllocatalbe()
							.getAdapter(IAllocatableOptionSource.class);
		// The whole map is requested on every call, and only one entry is read; a missing key
		// returns null.
		Map<String, String> tagMap = SegSelectTagUtility.getSegTagMap(optionSource);
		return tagMap.get("LCD_PFSEG3_VALUE");
	}

}
