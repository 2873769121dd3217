/*
 * Packs the checked state of aniOption16 and aniOption17 into a byte: 0x04 for aniOption16 and
 * 0x08 for aniOption17, with all other bits zero. Options absent from the option source add
 * nothing.
 */
package com.velrator.cg.components.analog.ad.l13.calculator.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Optional;

/**
 * Class : Pmc1617Calculator
 * Description : Calculator class for the pmc1617 tag.
 *
 */

public class Pmc1617Calculator extends AbstractTagValueCalculator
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
        int pmc = 0;
        Optional<Option> ani16 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption16"));
        Optional<Option> ani17 = Optional
                .ofNullable((Option) optionSource.getOption("aniOption17"));
        // This check calls equals on the constant "checked" rather than on the id. The other files
        // here call it on the id.
        if (ani16.isPresent() && "checked".equals(ani16.get().getSelection().getId()))
        {
            pmc |= 0x04;
        }
        if (ani17.isPresent() && "checked".equals(ani17.get().getSelection().getId()))
        {
            pmc |= 0x08;
        }
        // Worked example: with both options checked, 0x04 | 0x08 = 0x0C = 12 is passed as a
        // two-digit hex value. With neither checked, the value is 0.
        return  longToHexString(pmc, 2);
    }
}
