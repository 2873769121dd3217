/*
 * Returns the entry of pnValue4Out1 at the level-2 channel index, so for example "0" gives "01"
 * and "5" gives "20".
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

public class PBITnOUTPUT1ValueCaculator extends AbstractTagValueCalculator {
    private final String[] pnValue4Out1 = new String[] { "01", "02", "04",
            "08", "10", "20", "40",
            "80"};

    @Override
        public String getValue() {
        String channel2 = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.LEVEL2);
        String result = null;
        // Indices outside 0 to 7 give null instead of throwing; non-numeric channels still throw
        // NumberFormatException.
        if (pnValue4Out1.length > Integer.valueOf(channel2) && Integer.valueOf(channel2) >= 0) {
            result = pnValue4Out1[Integer.valueOf(channel2)];
        }
        return result;
    }

}
