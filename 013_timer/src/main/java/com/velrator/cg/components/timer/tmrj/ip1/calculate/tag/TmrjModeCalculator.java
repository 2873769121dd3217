/*
 * Converts the tmrjOption selection into the mode name for generated code. Each of the five modes
 * has its own name, and both "unused" and any unmatched id give "-1".
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TmrjModeCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("tmrjOption");

        // The case order differs from the numeric prefixes of the names returned, but each id maps
        // to exactly one name; for example, pulseOutputMode gives the _01_ name.
        switch(option.getSelection().getId()) {
            case "timerMode" :
                return "_00_TMRJ_MODE_TIMER";
            case "eventCounterMode" :
                return "_02_TMRJ_MODE_EVENT_COUNTER";
            case "pulseOutputMode" :
                return "_01_TMRJ_MODE_PULSE_OUTPUT";
            case "pulseWidthMode" :
                return "_03_TMRJ_MODE_PULSE_WIDTH";
            case "pulsePeriodMode" :
                return "_04_TMRJ_MODE_PULSE_PERIOD";
            case "unused" :
                return "-1";
            default:
                return "-1";
        }
    }
}
