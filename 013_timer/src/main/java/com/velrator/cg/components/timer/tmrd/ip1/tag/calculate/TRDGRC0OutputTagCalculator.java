/*
 * Returns the TRDIOC0 output tag, choosing enable only when the "TRDIOC0Output" option is "enable"
 * and the "TRDGRC0Select" register option is "general".
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRC0OutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption c0Output = source.getOption("TRDIOC0Output");
		IOption c0Register = source.getOption("TRDGRC0Select");
		String tagValue="";
		
        // Both conditions must hold. For example, output "enable" with register "buffer" yields
        // the disable constant, so a buffered register never gets the enable tag.
        if (c0Output.isActive("enable") && c0Register.isActive("general")) {
            tagValue="_00_TMRD_TRDIOC0_OUTPUT_ENABLE";
        } else {
            tagValue="_04_TMRD_TRDIOC0_OUTPUT_DISABLE";
        }
        return tagValue;
	}
}
