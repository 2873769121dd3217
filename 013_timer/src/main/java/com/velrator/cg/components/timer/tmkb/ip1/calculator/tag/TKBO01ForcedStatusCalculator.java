/*
 * Turns the second forced channel's output status selection into a FORCED1 status constant name,
 * defaulting to status 0 when the selected id is not one of the four tkb01 ids.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO01ForcedStatusCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        // Both the option id and the case labels use tkb01 even though the variable name says
        // Tkb11, so any change must follow the strings.
        IOption optioTkb11ForcedStsSel = opt.getOption("outputStatusTkb01Setting");

        switch (optioTkb11ForcedStsSel.getSelection().getId()) {
            case "tkb01Select0":
                return "_0000_KB20_FORCED1_OUT_STS_0";
            case "tkb01Select1":
                return "_0001_KB20_FORCED1_OUT_STS_1";
            case "tkb01Select2":
                return "_0002_KB20_FORCED1_OUT_STS_2";
            case "tkb01Select3":
                return "_0003_KB20_FORCED1_OUT_STS_3";
            default:
                break;
        }
        // This is the fallback for unmatched ids, and it gives the same result as tkb01Select0.
        return "_0000_KB20_FORCED1_OUT_STS_0";
    }
}
