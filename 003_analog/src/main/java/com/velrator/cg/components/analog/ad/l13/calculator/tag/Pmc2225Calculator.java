/*
 * Packs the checked state of aniOption22 to aniOption25 into the lower four bits of a byte, from
 * 0x01 for aniOption22 to 0x08 for aniOption25. The upper four bits stay zero. An option counts
 * only if it exists and its selection id is "checked".
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

/**
 * Class : Pmc2225Calculator
 * Description : Calculator class for the pmc2225 tag.
 *
 */

public class Pmc2225Calculator extends AbstractTagValueCalculator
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
        Optional<Option> ani22 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption22"));
        Optional<Option> ani23 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption23"));
        Optional<Option> ani24 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption24"));
        Optional<Option> ani25 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption25"));
        // Each option sets its own bit, so the order of the checks does not affect the result.
        int pmc = 0;
        if (ani22.isPresent() && ani22.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x01;
        }
        if (ani23.isPresent() && ani23.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x02;
        }
        if (ani24.isPresent() && ani24.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x04;
        }
        if (ani25.isPresent() && ani25.get().getSelection().getId().equals("checked"))
        {
            pmc |= 0x08;
        }
        // Worked example: with all four options checked, 0x01 | 0x02 | 0x04 | 0x08 = 0x0F = 15 is
        // passed as a two-digit hex value. With none checked, the value is 0.
        return  longToHexString(pmc, 2);
    }
}
