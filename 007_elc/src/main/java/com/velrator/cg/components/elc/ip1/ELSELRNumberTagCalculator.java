/*
 * Gives a tag the register name of the source event selected in its link's SrcEvt option.
 */
package com.velrator.cg.components.elc.ip1;

import com.velrator.cg.components.codegenerator.allocatable.Allocatable;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.List;

public class ELSELRNumberTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable.getAdapter( IAllocatableOptionSource.class);;
		List<ElcSrcInfo> srcInfo = ((AbstractELSELR)allocatable).getSourceInfos();
		//Walk around get element of option by itemId.
		String regName = "";
		IOption optSourceEvent = optionSource.getOption("SrcEvt");
		// Every source is scanned without stopping, so if several items are active the last one in
		// list order wins; with none active the result is the empty string.
		for (ElcSrcInfo info : srcInfo) {
			if(optSourceEvent.isActive(info.getItemId())) {
				regName = info.getRegName();
			}
		} 
		
		return regName;
	}

}
