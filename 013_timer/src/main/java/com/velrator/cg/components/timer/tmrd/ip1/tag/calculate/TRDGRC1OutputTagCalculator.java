/*
 * Returns the TRDIOC1 output tag, choosing enable only when the "TRDIOC1Output" option is "enable"
 * and the "TRDGRC1Select" register option is "general".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRC1OutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption c1Output = source.getOption("TRDIOC1Output");
		IOption c1Register = source.getOption("TRDGRC1Select");
		String tagValue="";
		
        // Both conditions must hold. For example, output "enable" with register "buffer" yields
        // "_40_TMRD_TRDIOC1_OUTPUT_DISABLE", so a buffered register never gets the enable tag.
        if (c1Output.isActive("enable") && c1Register.isActive("general")) {
            tagValue="_00_TMRD_TRDIOC1_OUTPUT_ENABLE";
        } else {
            tagValue="_40_TMRD_TRDIOC1_OUTPUT_DISABLE";
        }
        return tagValue;
	}
}
