/*
 * Reads the number entered in the "input" item of the pwmOutput1 option and returns it as a hex
 * string through the inherited longToHexString with width 4.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IDynamicItem;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class ComplePWM1WidthTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource allocatalbeOption = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = allocatalbeOption.getOption("pwmOutput1");
		// The cast requires the input item to be an IDynamicItem; any other item type throws
		// ClassCastException here.
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("input");
		
		return longToHexString( itemIntervalValue.getValue() , 4);
	}

}
