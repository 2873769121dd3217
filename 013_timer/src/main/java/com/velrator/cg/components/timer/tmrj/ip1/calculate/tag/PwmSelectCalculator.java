/*
 * Maps the pwmSelect option to the name of the PWM source used in generated code. Each of the four
 * ids, for TRDIOD1, TRDIOC1, TO02 and TO03, has its own name, and an unmatched id gives "-1".
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PwmSelectCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("pwmSelect");
        // Matching is by exact selection id; for example, "selectTO02" gives the _02_ name, and a
        // different spelling falls through to "-1".
        switch(option.getSelection().getId()) {
            case "selectTRDIOD1":
                return "_00_TMRJ_PWM_TRDIOD1";
            case "selectTRDIOC1":
                return "_01_TMRJ_PWM_TRDIOC1";
            case "selectTO02":
                return "_02_TMRJ_PWM_TO02";
            case "selectTO03":
                return "_03_TMRJ_PWM_TO03";
            default:
                return "-1";
        }
    }
}
