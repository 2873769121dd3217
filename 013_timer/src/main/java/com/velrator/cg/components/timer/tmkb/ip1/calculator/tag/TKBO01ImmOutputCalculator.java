/*
 * Maps the accRangeSelect selection to an immediate-output constant name for TKBO01, with the
 * order reversed so that the smallest range gives the highest-numbered constant.
 */
package com.velrator.cg.components.timer.tmkb.ip1.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IOption;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO01ImmOutputCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource opt = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optionRangeSelect = opt.getOption("accRangeSelect");

        // range8 maps to output 3 and range64 to output 0, and each doubling of the range lowers
        // the number by one.
        switch (optionRangeSelect.getSelection().getId()) {
            case "range8":
                return "_0030_KB20_TKBO01_IMME_OUTPUT_3";

            case "range16":
                return "_0020_KB20_TKBO01_IMME_OUTPUT_2";

            case "range32":
                return "_0010_KB20_TKBO01_IMME_OUTPUT_1";

            case "range64":
                return "_0000_KB20_TKBO01_IMME_OUTPUT_0";

            default:
                return "range64";
        }
    }
}
