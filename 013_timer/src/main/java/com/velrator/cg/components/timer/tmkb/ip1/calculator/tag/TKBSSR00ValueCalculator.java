/*
 * Derives a step width value from the stepWidthSelect0 selection id by removing its "times" text,
 * parsing the rest as decimal and subtracting one, then formats the result as hex with width 2.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBSSR00ValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption selStepWidth    = opt.getOption("stepWidthSelect0");
        
        // For an id such as "times4" the replace leaves "4", so the result is 3, and an id with
        // any other non-digit text throws NumberFormatException.
        long value = Long.parseLong(selStepWidth.getSelection().getId().replace("times", "")) - 1;
        return this.longToHexString(value, 2);
    }
}
