/*
 * Maps the pwm1Cutoff selection to one of four TMRD forced-cutoff constant names for the generated
 * code. getValue fetches the allocatable's option source through the tag's peers. It then tests
 * the choices disable, impedance, low and high in that order and returns the constant for the
 * first active one.
 */
package com.velrator.cg.components.timer.tmrd.ip1.tag.calculate;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PWMPeriodCutoffTagCalculator extends AbstractTagValueCalculator {
    public PWMPeriodCutoffTagCalculator() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource iOptionSrc = this
                .getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption pwmPeriod = iOptionSrc.getOption("pwm1Cutoff");
        // Stays empty when none of the four choices is active, so the tag then expands to an empty
        // string.
        String tagValue = "";

        // 得到当前的值
        if (pwmPeriod.isActive("disable")) {
            tagValue = "_00_TMRD_TRDIOC_FORCEDCUTOFF_DISABLE";
        } else if (pwmPeriod.isActive("impedance")) {
            tagValue = "_04_TMRD_TRDIOC_HIGHIMPEDANCE_OUTPUT";
        } else if (pwmPeriod.isActive("low")) {
            tagValue = "_08_TMRD_TRDIOC_LOW_OUTPUT";
        } else if (pwmPeriod.isActive("high")) {
            tagValue = "_0C_TMRD_TRDIOC_HIGH_OUTPUT";
        }

        return tagValue;
    }
}
