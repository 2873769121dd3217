/*
 * Reads the selected dither count from the allocatable's option source and emits it as a hex tag
 * value with one extra zero digit appended.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBDNR01ValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        // Get Option Source 
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Get option by id
        IOption ditherOption = opt.getOption("ditherCountSelect1");
        // The selection's name, not its id, must be plain decimal text, or parseLong throws
        // NumberFormatException.
        long ditherVal = Long.parseLong(ditherOption.getSelection().getName());
        
        // Appending "0" to hex text multiplies it by sixteen, so a count of 3 reads back as hex
        // 30, which is 48.
        return longToHexString(ditherVal) + "0";
    }
}
