/*
 * Chooses the TRJIO polarity constant name for generated code. The operating mode comes from the
 * "tmrjOption" selection on the parent allocatable, and the edge or level choice comes from one
 * option on the tag's own allocatable; which option is read depends on the mode. Each branch
 * returns a polarity 0 or polarity 1 constant name, or "-1" when no known mode or setting applies.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrjioPolarityCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IAllocatableOptionSource optionSourceParent = getTag().getPeers().getAllocatalbe()
                .getParent().getAdapter(IAllocatableOptionSource.class);
        IOption parent = optionSourceParent.getOption("tmrjOption");
        String id = parent.getSelection().getId();
        switch (id) {
            // Event Counter Mode
            case "eventCounterMode":
                IOption cp = optionSource.getOption("switchSetting");
                IOption both = optionSource.getOption("polaritySetting");
                // Counting on both edges takes precedence: polarity 0 is returned whatever
                // "switchSetting" holds.
                if (both.isActive("bothEdge")) {
                    return "_00_TMRJ_TRJIO_POLARITY_0";
                }
                if (cp.isActive("settingL")) {
                    return "_00_TMRJ_TRJIO_POLARITY_0";
                } else if (cp.isActive("settingH")) {
                    return "_01_TMRJ_TRJIO_POLARITY_1";
                } else {
                    // Neither "settingL" nor "settingH" is active, so no polarity can be chosen.
                    return "-1";
                }
            // Pulse Period Measurement Mode
            case "pulsePeriodMode":
                IOption pp = optionSource.getOption("trjioxPolaritySelect");
                // Rising edge maps to polarity 0; any other selection maps to 1.
                if (pp.isActive("risingEdge")) {
                    return "_00_TMRJ_TRJIO_POLARITY_0";
                }
                return "_01_TMRJ_TRJIO_POLARITY_1";
            // Pulse Width Measurement Mode
            case "pulseWidthMode":
                IOption wp = optionSource.getOption("trjioxPolaritySelect");
                if (wp.isActive("measurementL")) {
                    return "_00_TMRJ_TRJIO_POLARITY_0";
                }
                return "_01_TMRJ_TRJIO_POLARITY_1";
            // pulse output mode
            case "pulseOutputMode":
                IOption op = optionSource.getOption("startAt");
                // Starting at high maps to polarity 0 and any other start maps to 1.
                if (op.isActive("atH")) {
                    return "_00_TMRJ_TRJIO_POLARITY_0";
                }
                return "_01_TMRJ_TRJIO_POLARITY_1";
            default:
                break;
        }
        // Modes without a case, such as "timerMode", end here with "-1".
        return "-1";
    }

}
