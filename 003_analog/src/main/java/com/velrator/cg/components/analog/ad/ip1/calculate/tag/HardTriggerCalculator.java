/*
 * Maps the hardware trigger signal selection to one of four trigger tag strings for generated
 * code.
 */
package com.velrator.cg.components.analog.ad.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class HardTriggerCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		Option hardTrigger = (Option) optionSource
				.getOption("hardwareTimeTriggerSignal");
		
		// Three ids are checked by name; any other id, whatever it is, gives the INTIT tag.
		if("inttm01".equals(hardTrigger.getSelection().getId())) {
			return "_00_AD_TRIGGER_INTTM01";
		}else if("elc".equals(hardTrigger.getSelection().getId())) {
			return "_01_AD_TRIGGER_ELC";
		}else if("intrtc".equals(hardTrigger.getSelection().getId())) {
			return "_02_AD_TRIGGER_INTRTC";
		}else {
			return "_03_AD_TRIGGER_INTIT";
		}
	}
	

}
