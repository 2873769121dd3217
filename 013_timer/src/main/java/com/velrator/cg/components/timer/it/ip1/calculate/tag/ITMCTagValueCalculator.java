/*
 * Supplies a code-generation tag value: it reads the intervalValueText item of the IntervalValue
 * option on the tag's peer allocatable and renders it as uppercase hexadecimal padded to at least
 * four digits.
 */
package com.velrator.cg.components.timer.it.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class ITMCTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue(){
		IAllocatableOptionSource opts = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optTimerValue = opts.getOption("IntervalValue");
		IDynamicItem itemTimerValue = (IDynamicItem)optTimerValue.getItem("intervalValueText");
		// The item value goes through Long.valueOf before formatting, so 4095 becomes "0FFF" and
		// 10 becomes "000A", while values above 0xFFFF produce more digits. Locale.ENGLISH fixes
		// the locale used for the uppercase conversion.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTimerValue.getValue()));
	}
}
