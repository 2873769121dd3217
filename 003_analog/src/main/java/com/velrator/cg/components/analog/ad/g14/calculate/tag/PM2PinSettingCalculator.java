package com.velrator.cg.components.analog.ad.g14.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PM2PinSettingCalculator extends AbstractTagValueCalculator {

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
     * 255
     */
    private static final int NUM255 = 255;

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
        // Same parse as the PM15 calculator, so the id must be "ani" plus digits.
        int select = Integer.parseInt(analogInput.getSelection().getId().replace("ani", ""));
        if (select < NUM8) {
            // One bit per channel 0..select, e.g. select 3 gives 2^4 - 1 = 15, written as two hex
            // digits.
            long value = (long) Math.pow(2.0, (double) (select + NUM1)) - 1;
            return longToHexString(value, NUM2);
        } else {
            // From channel 8 upward all eight low channels are analog, so every bit is set.
            return longToHexString(NUM255);
        }
    }

}
