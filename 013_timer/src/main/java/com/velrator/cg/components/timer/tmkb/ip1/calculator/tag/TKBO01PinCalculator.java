/*
 * Converts the outputSwitchSelect choice into a TKBO01 pin constant name, one for each id from
 * switch0 to switch2, and falls back to the switch0 constant for any other id.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO01PinCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optionSwitchSelect = opt.getOption("outputSwitchSelect");

        // These names carry a two-digit prefix rather than the four-digit one used by the other
        // constant calculators.
        switch (optionSwitchSelect.getSelection().getId()) {
            case "switch0":
                return "_00_KB20_TKBO01_0";

            case "switch1":
                return "_01_KB20_TKBO01_1";

            case "switch2":
                return "_02_KB20_TKBO01_2";

            default:
                break;
        }
        // Unmatched ids land here and get the same name as switch0.
        return "_00_KB20_TKBO01_0";
    }
}
