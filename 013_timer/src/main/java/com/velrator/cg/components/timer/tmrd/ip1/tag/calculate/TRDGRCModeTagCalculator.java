/*
 * Decides whether the TRDGRC capture tag is emitted. It reads the "TRDGRCSelect" register option
 * and the "TRDIOCPin" pin option and returns either "_04_TMRD_TRDGRC_CAPTURE" or an empty string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRCModeTagCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
        String tagValue = "";
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        final IOption optTrdgrcResFun = source.getOption("TRDGRCSelect");
        final IOption optTrdgrcPin = source.getOption("TRDIOCPin");
        
		// A "general" register gives the capture constant only when the pin option is "enable". A
		// "buffer" register gives the same constant without checking the pin. Any other
		// combination, such as "general" with the pin not enabled, falls to the empty result.
		if(optTrdgrcResFun.isActive("general") && optTrdgrcPin.isActive("enable")) {
			tagValue = "_04_TMRD_TRDGRC_CAPTURE";
		}else if(optTrdgrcResFun.isActive("buffer")){
			tagValue = "_04_TMRD_TRDGRC_CAPTURE";
		}else{
			tagValue = "";
		}
        
        return tagValue;
	}
}
