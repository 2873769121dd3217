/*
 * Turns the current eventSelect selection into the PWM polarity name: intp4SelectL maps to the L
 * name, intp4SelectH to the H name, and any other id gives "-1".
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PwmPolarityCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        IOption option = optionSource.getOption("eventSelect");
        // "-1" is the shared fallback that these tag calculators return for a selection they do
        // not match.
        switch(option.getSelection().getId()) {
            case "intp4SelectL":
                return "_00_TMRJ_PWM_POLARITY_L";
            case "intp4SelectH":
                return "_04_TMRJ_PWM_POLARITY_H";
            default:
                return "-1";
        }
    }
}
