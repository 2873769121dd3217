/*
 * Decides whether the TRDGRD capture tag is emitted. It reads the "TRDGRDSelect" register option
 * and the "TRDIODPin" pin option and returns either "_40_TMRD_TRDGRD_CAPTURE" or an empty string.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRDModeTagCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
        String tagValue = "";
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        final IOption optTrdgrdResFun = source.getOption("TRDGRDSelect");
        final IOption optTrdgrdPin = source.getOption("TRDIODPin");
        
		// A "general" register gives the capture constant only when the pin option is "enable". A
		// "buffer" register gives the same constant without checking the pin. Any other
		// combination, such as "general" with the pin not enabled, falls to the empty result.
		if(optTrdgrdResFun.isActive("general") && optTrdgrdPin.isActive("enable")) {
			tagValue = "_40_TMRD_TRDGRD_CAPTURE";
		}else if(optTrdgrdResFun.isActive("buffer")){
			tagValue = "_40_TMRD_TRDGRD_CAPTURE";
		}else{
			tagValue = "";
		}
        
        return tagValue;
	}
}
