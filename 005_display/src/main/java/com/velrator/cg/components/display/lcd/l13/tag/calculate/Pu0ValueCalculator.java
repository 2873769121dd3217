/*
 * Returns the LCD_PU0_VALUE entry of the segment tag map that SegSelectTagUtility builds from the
 * allocatable's option source.
 */
package com.velrator.cg.components.display.lcd.l13.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.cg.components.display.lcd.l13.utility.SegSelectTagUtility;

import java.util.Map;

public class Pu0ValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource root = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		Map<String, String> segMap = SegSelectTagUtility.getSegTagMap(root);
		// With no such entry Map.get yields null, which is returned as is; the map is fetched
		// again on every call.
		return segMap.get("LCD_PU0_VALUE");
	}
}
