/*
 * Does the same as the channel 0 initial duty calculator but reads the initialDutyInput1 option
 * and its item, returning the value as hex with width 4.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBSIR01ValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // The local name says 00, but the option read here is the channel 1 input.
        IOption tkbsir00ValueInput = opt.getOption("initialDutyInput1");

        long value = tkbsir00ValueInput.getItem("initialDutyInput1Value").getValue();

        return this.longToHexString(value, 4);
    }
}
