/*
 * Builds the PM2 pin setting tag from the selected analog input. The selection id of the
 * aniAnalogInputSelection option becomes a channel number, which becomes a run of low set bits
 * returned as hex.
 */
package com.velrator.cg.components.analog.ad.g12.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Tag calculator of PM2 for G12
 */
public class PM2PinSettingCalculator extends AbstractTagValueCalculator {

    private static final int NUM2 = 2;
    private static final int NUM1 = 1;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        Option analogInput = (Option) optionSource.getOption("aniAnalogInputSelection");
        // The id must be "ani" followed by a decimal number, for example "ani3" gives 3; any other
        // form throws NumberFormatException.
        int select = Integer.parseInt(analogInput.getSelection().getId().replace("ani", ""));
        // bit mask with bits 0..select set
        long value = (long) Math.pow(NUM2, select + NUM1) - 1L;
        // For "ani3" the value is 2^4 - 1 = 15.
        return longToHexString(value, NUM2);
    }
    
}
