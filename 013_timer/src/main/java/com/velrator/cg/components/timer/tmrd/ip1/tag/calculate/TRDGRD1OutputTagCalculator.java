/*
 * Returns the TRDIOD1 output tag, choosing enable only when the "TRDIOD1Output" option is "enable"
 * and the "TRDGRD1Select" register option is "general".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRD1OutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption d1Output = source.getOption("TRDIOD1Output");
		IOption d1Register = source.getOption("TRDGRD1Select");
		String tagValue="";
		
        // Both conditions must hold. For example, output "enable" with register "buffer" yields
        // "_80_TMRD_TRDIOD1_OUTPUT_DISABLE", so a buffered register never gets the enable tag.
        if (d1Output.isActive("enable") && d1Register.isActive("general")) {
            tagValue="_00_TMRD_TRDIOD1_OUTPUT_ENABLE";
        } else {
            tagValue="_80_TMRD_TRDIOD1_OUTPUT_DISABLE";
        }
        return tagValue;
	}
}
