/*
 * Maps the operation mode setting to a select or scan tag for generated code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class OperationModeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option mode = (Option) optionSource
				.getOption("operationModeSetting");
		// Both select modes give the select tag. Both scan modes and any other id give the scan
		// tag.
		if ("continuousSelectMode".equals(mode.getSelection().getId())) {
			return "_00_AD_OPERMODE_SELECT";
		}else if ("oneShotSelectMode".equals(mode.getSelection().getId())) {
			return "_00_AD_OPERMODE_SELECT";
		}else if ("continuousScanMode".equals(mode.getSelection().getId())){
			return "_40_AD_OPERMODE_SCAN";
		}else {
			return "_40_AD_OPERMODE_SCAN";
		}
		
	}

}
