package com.velrator.cg.components.analog.ad.g13.calculate.tag;

import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.Option;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The Class PM2PinSettingCalculator.
 */
public class PM2PinSettingCalculator extends AbstractTagValueCalculator {

    /** The Constant NUM8. */
    private static final int NUM8 = 8;

    /** The Constant NUM2. */
    private static final int NUM2 = 2;

    /** The Constant NUM1. */
    private static final int NUM1 = 1;

    /** The Constant NUM255. */
    private static final int NUM255 = 255;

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
        // The id is parsed as "ani" plus a channel number, so "ani5" yields 5; a different id
        // format throws NumberFormatException.
        int select = Integer.parseInt(analogInput.getSelection().getId().replace("ani", ""));
        // from ANI8 upwards every pin of this port is analog
        if (select < NUM8) {
            // The mask covers ANI0 through the selected channel: select 5 gives 2^(5+1)-1 = 63,
            // shown as "3F".
            long value = (long) Math.pow(NUM2, select + NUM1) - NUM1;
            return longToHexString(value, NUM2);
        }
        // When the selection is ANI8 or higher, all eight bits are set here (255, "FF"), because
        // the lower channels are then all analog.
        return longToHexString(NUM255);
    }
}
