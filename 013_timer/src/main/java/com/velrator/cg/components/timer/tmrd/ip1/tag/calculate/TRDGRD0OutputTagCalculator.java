/*
 * Returns the TRDIOD0 output tag, choosing enable only when the "TRDIOD0Output" option is "enable"
 * and the "TRDGRD0Select" register option is "general".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRD0OutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption d0Output = source.getOption("TRDIOD0Output");
		IOption d0Register = source.getOption("TRDGRD0Select");
		String tagValue="";
		
        // Both conditions must hold. For example, output "enable" with register "buffer" yields
        // "_08_TMRD_TRDIOD0_OUTPUT_DISABLE", so a buffered register never gets the enable tag.
        if (d0Output.isActive("enable") && d0Register.isActive("general")) {
            tagValue="_00_TMRD_TRDIOD0_OUTPUT_ENABLE";
        } else {
            tagValue="_08_TMRD_TRDIOD0_OUTPUT_DISABLE";
        }
        return tagValue;
	}
}
