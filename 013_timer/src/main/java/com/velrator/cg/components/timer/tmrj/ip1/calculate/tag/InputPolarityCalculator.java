/*
 * Maps the current polaritySetting selection to the name written for the TRJIO input polarity:
 * "oneEdge" and "bothEdge" each have their own name, and any other id gives "-1".
 */
package com.velrator.cg.components.timer.tmrj.ip1.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class InputPolarityCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("polaritySetting");
        // The option is looked up again on every call, so the tag follows the current selection.
        switch (option.getSelection().getId()) {
            case "oneEdge" :
                return "_00_TMRJ_TRJIO_POLARITY_ONE";
            case "bothEdge" :
                return "_08_TMRJ_TRJIO_POLARITY_BOTH";
            default:
                return "-1";
        }
    }
}
