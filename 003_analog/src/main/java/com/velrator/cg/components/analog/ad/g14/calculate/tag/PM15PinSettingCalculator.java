package com.velrator.cg.components.analog.ad.g14.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.math.BigDecimal;

public class PM15PinSettingCalculator extends AbstractTagValueCalculator {

    /**
     * 8
     */
    private static final int NUM8 = 8;

    /**
     * 2
     */
    private static final int NUM2 = 2;

    /**
     * 1
     */
    private static final int NUM1 = 1;

    /**
     * Returns the PM register value for the selected analog input pins.
     * 
     * @return the PM register value
     */
    public String getValue() {
        IAllocatableOptionSource optionSource =
            this.getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        // the selection id is "ani" followed by the highest analog input channel number
        Option analogInput = (Option) optionSource.getOption("aniAnalogInputSelection");
        // The id suffix is parsed as a decimal channel number, so "ani09" gives 9; an id without
        // digits after "ani" throws NumberFormatException.
        int select = Integer.parseInt(analogInput.getSelection().getId().replace("ani", ""));
        if (select < NUM8) {
            // Channels below 8 leave this register at zero.
            return BigDecimal.ZERO.toString();
        } else {
            // Sets one bit per channel from 8 up to the selected one, e.g. select 10 gives 2^3 - 1
            // = 7, written as two hex digits.
            long value = (long) Math.pow(2.0, (double) (select - NUM8 + NUM1)) - 1;
            return longToHexString(value, NUM2);
        }
    }

}
