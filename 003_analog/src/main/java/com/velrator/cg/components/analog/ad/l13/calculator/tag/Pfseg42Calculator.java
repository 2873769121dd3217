/*
 * Packs the checked state of aniOption22 to aniOption25 into the upper four bits of a byte, from
 * 0x10 for aniOption22 to 0x80 for aniOption25. The lower four bits stay zero. An option counts
 * only if it exists and its selection id is "checked".
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

public class Pfseg42Calculator extends AbstractTagValueCalculator {
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Optional<Option> ani22 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption22"));
        Optional<Option> ani23 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption23"));
        Optional<Option> ani24 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption24"));
        Optional<Option> ani25 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption25"));
        // Each option sets its own bit, so the order of the checks does not affect the result.
        int pfseg4 = 0;
        if (ani22.isPresent() && ani22.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x10;
        }
        if (ani23.isPresent() && ani23.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x20;
        }

        if (ani24.isPresent() && ani24.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x40;
        }
        if (ani25.isPresent() && ani25.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x80;
        }
        // Worked example: with aniOption22 and aniOption25 checked, 0x10 | 0x80 = 0x90 = 144 is
        // passed as a two-digit hex value. With none checked, the value is 0.
        return  longToHexString(pfseg4, 2);
    }
}
