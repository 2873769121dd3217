/*
 * Produces the code-generation tag value for the TRDIOB1 output. It reads the "TRDIOB1Output"
 * option from the option source adapted from the tag's peer allocatable and maps it to one of two
 * constant names.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TRDGRB1OutputTagCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
        final IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		//get gen option for output level
		IOption b1Output = source.getOption("TRDIOB1Output");
		String tagValue="";
		
        // Any selection other than "enable" gives the disable constant, so the result is never
        // empty.
        if (b1Output.isActive("enable")) {
            tagValue="_00_TMRD_TRDIOB1_OUTPUT_ENABLE";
        } else {
            tagValue="_20_TMRD_TRDIOB1_OUTPUT_DISABLE";
        }
        return tagValue;
	}
}
