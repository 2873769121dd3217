/*
 * Maps the trigger mode setting to a software, hardware no-wait or hardware wait tag.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TriggerModeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option triggerMode = (Option) optionSource
				.getOption("triggerModeSetting");		
		// Only two ids are checked by name; any other id gives the hardware wait tag.
		if("softwareTriggerMode".equals(triggerMode.getSelection().getId())) {
			return "_00_AD_TRIGGER_SOFTWARE";
		}else if("hardwareTriggerNoWaitMode".equals(triggerMode.getSelection().getId())){
			return "_80_AD_TRIGGER_HARDWARE_NOWAIT";
		}else {
			return "_C0_AD_TRIGGER_HARDWARE_WAIT";
		}
	}

}
