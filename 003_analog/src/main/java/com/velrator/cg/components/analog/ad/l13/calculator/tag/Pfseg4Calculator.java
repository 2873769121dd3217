/*
 * Packs the checked state of aniOption18 to aniOption21 into the lower four bits of a byte, from
 * 0x01 for aniOption18 to 0x08 for aniOption21. The upper four bits stay zero. An option counts
 * only if it exists and its selection id is "checked".
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

public class Pfseg4Calculator extends AbstractTagValueCalculator {
    public String getValue() {

        IAllocatableOptionSource optionSource = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Optional<Option> ani18 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption18"));
        Optional<Option> ani19 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption19"));
        Optional<Option> ani20 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption20"));
        Optional<Option> ani21 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption21"));
        // Each option sets its own bit, so the order of the checks does not affect the result.
        int pfseg4 = 0;
        if (ani18.isPresent() && ani18.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x01;
        }

        if (ani19.isPresent() && ani19.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x02;
        }
        if (ani20.isPresent() && ani20.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x04;
        }
        if (ani21.isPresent() && ani21.get().getSelection().getId().equals("checked")) {
            pfseg4 |= 0x08;
        }
        // Worked example: with aniOption19 and aniOption21 checked, 0x02 | 0x08 = 0x0A = 10 is
        // passed as a two-digit hex value. With none checked, the value is 0.
        return  longToHexString(pfseg4, 2);
    }
}
