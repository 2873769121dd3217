/*
 * Maps the intp4Select option to the TRJIO event-enable name: eventAlways, eventIntp4 and eventPwm
 * each have their own name, and any other id gives "-1".
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrjioControlCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("intp4Select");

        // Each case is an exact match on the selection id; an id outside these three returns the
        // shared "-1" fallback.
        switch(option.getSelection().getId()) {
            case "eventAlways":
                return "_00_TMRJ_EVENT_ENABLE_ALWAYS";
            case "eventIntp4":
                return "_40_TMRJ_EVENT_ENABLE_INTP4";
            case "eventPwm":
                return "_80_TMRJ_EVENT_ENABLE_PWM";
            default:
                return "-1";
        }
    }
}
