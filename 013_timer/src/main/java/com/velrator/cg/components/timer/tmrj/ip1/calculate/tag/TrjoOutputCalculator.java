/*
 * Maps the "enableOutput" selection of the tag's allocatable to the TRJO output constant name used
 * in generated code. "Disable" gives the _00 constant and "Enable" gives the _04 constant.
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TrjoOutputCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("enableOutput");
        String key = option.getSelection().getId();
        // Ids are matched exactly and case-sensitively; any other id falls through to "-1".
        switch (key) {
            case "Disable":
                return "_00_TMRJ_TRJO_OUTPUT_DISABLE";
            case "Enable":
                return "_04_TMRJ_TRJO_OUTPUT_ENABLE";
            default:
                break;
        }
        return "-1";
    }
}
