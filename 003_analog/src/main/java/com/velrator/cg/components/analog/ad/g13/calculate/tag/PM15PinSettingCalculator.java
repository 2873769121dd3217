package com.velrator.cg.components.analog.ad.g13.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

import java.math.BigDecimal;

/**
 * The Class PM15PinSettingCalculator.
 */
public class PM15PinSettingCalculator extends AbstractTagValueCalculator {

    /** The Constant NUM8. */
    private static final int NUM8 = 8;

    /** The Constant NUM2. */
    private static final int NUM2 = 2;

    /** The Constant NUM1. */
    private static final int NUM1 = 1;

    /* (non-Javadoc)
     * @see com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        // get Option source
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        // get AD analog option
        Option analogInput = (Option) optionSource.getOption("aniAnalogInputSelection");
        // The selection id is expected to be "ani" followed by a decimal channel number, for
        // example "ani11" gives 11; any other form makes parseInt throw NumberFormatException.
        int select = Integer.parseInt(analogInput.getSelection().getId().replace("ani", ""));
        // channels below ANI8 are not on this port
        if (select < NUM8) {
            // A selection below ANI8 leaves this register with no analog bits, so zero is
            // returned.
            return BigDecimal.ZERO.toString();
        }
        // Builds a mask of the low bits for ANI8 up to the selected channel: select 11 gives
        // 2^(11-8+1)-1 = 15, printed as hex "0F".
        long value = (long) Math.pow(NUM2, select - NUM8 + NUM1) - NUM1;
        // The second argument is taken here as the hex digit width, matching the two-digit output
        // of a single register byte.
        return longToHexString(value, NUM2);
    }
}
