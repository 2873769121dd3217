/*
 * Reads the initial duty value entered for channel 0 and returns it as hex text, passing width 4
 * to the superclass formatter.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBSIR00ValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption tkbsir00ValueInput = opt.getOption("initialDutyInput0");

        // The item id must match the option's item definition, and the long value is used without
        // any range check here.
        long value = tkbsir00ValueInput.getItem("initialDutyInput0Value").getValue();

        return this.longToHexString(value, 4);
    }
}
