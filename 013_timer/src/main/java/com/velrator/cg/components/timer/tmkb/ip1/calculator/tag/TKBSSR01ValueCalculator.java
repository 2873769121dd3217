/*
 * Does the same as the stepWidthSelect0 calculator but reads stepWidthSelect1, so the id without
 * its "times" text is parsed, reduced by one and formatted as hex with width 2.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBSSR01ValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption selStepWidth    = opt.getOption("stepWidthSelect1");
        
        // An id of "times1" becomes 1 and then 0, so the lowest multiplier is encoded as zero.
        long value = Long.parseLong(selStepWidth.getSelection().getId().replace("times", "")) - 1;
        return this.longToHexString(value, 2);
    }
}
