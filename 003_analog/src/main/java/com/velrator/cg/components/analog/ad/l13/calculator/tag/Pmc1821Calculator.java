/*
 * Packs the checked state of aniOption18 to aniOption21 into the upper four bits of a byte, from
 * 0x10 for aniOption18 to 0x80 for aniOption21. The lower four bits stay zero. An option counts
 * only if it exists and its selection id is "checked".
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

/**
 * Class : Pmc1821Calculator
 * Description : Calculator class for the pmc1821 tag.
 *
 */

public class Pmc1821Calculator extends AbstractTagValueCalculator
{
    /**
     * [Summary]
     * Calculate the tag value.
     * 
     */
    public String getValue()
    {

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
        int pmc = 0;
        if (ani18.isPresent() && ani18.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x10;
        }
        if (ani19.isPresent() && ani19.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x20;
        }
        if (ani20.isPresent() && ani20.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x40;
        }
        if (ani21.isPresent() && ani21.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x80;
        }
        // Worked example: with aniOption18 and aniOption20 checked, 0x10 | 0x40 = 0x50 = 80 is
        // passed as a two-digit hex value. With none checked, the value is 0.
        return  longToHexString(pmc, 2);
    }
}
