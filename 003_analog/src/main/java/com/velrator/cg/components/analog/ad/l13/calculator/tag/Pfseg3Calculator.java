/*
 * Packs the checked state of aniOption16 and aniOption17 into a byte: 0x40 for aniOption16 and
 * 0x80 for aniOption17, with all other bits zero. Options absent from the option source add
 * nothing.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

public class Pfseg3Calculator extends AbstractTagValueCalculator {
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        int pfseg3 = 0;
        Optional<Option> ani16 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption16"));
        Optional<Option> ani17 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption17"));
        if (ani16.isPresent() && ani16.get().getSelection().getId().equals("checked")) {
            pfseg3 |= 0x40;
        }
        if (ani17.isPresent() && ani17.get().getSelection().getId().equals("checked")) {
            pfseg3 |= 0x80;
        }
        // Worked example: if both options are checked, 0x40 | 0x80 = 0xC0 = 192, which is passed
        // as a two-digit hex value. If neither is checked, the value is 0.
        return  longToHexString(pfseg3, 2);
    }
}
