/*
 * Gives the code generator the LCD_PU1_VALUE tag by building the segment tag map from the
 * allocatable's option source and reading that single key.
 */
package com.velrator.cg.components.display.lcd.l12.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.display.lcd.l12.utility.SegSelectTagUtility;

import java.util.Map;

public class Pu1ValueCalculator extends AbstractTagValueCalculator {

	public Pu1ValueCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource options = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Map<String, String>map = SegSelectTagUtility.getSegTagMap(options);
		// Map.get yields null when the built map has no such key, and that null becomes the tag
		// value.
		return map.get("LCD_PU1_VALUE");
	}

}
