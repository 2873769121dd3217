/*
 * Maps the level-2 channel to a two-digit value: "0" gives "01" and "1" gives "02".
 */
package com.velrator.cg.components.port.l13.caculator;

import com.velrator.cg.components.codegenerator.allocatable.ChannelLevel;
import com.velrator.cg.components.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Returns the ADPC value for the current channel.
 */
public class ADPCVALUEnCaculator extends AbstractTagValueCalculator{
    private final String[] portItemAdpcvalue = new String[] { "01", "02",};

    @Override
    public String getValue() {
        int index = Integer.parseInt(getTag().getPeers().getAllocatalbe()
                .getChannel(ChannelLevel.LEVEL2));

        // Any other index falls outside the two-entry table and throws
        // ArrayIndexOutOfBoundsException.
        return portItemAdpcvalue[index];
        
    }
}
